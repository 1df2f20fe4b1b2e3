package app.bridge.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bridge.core.util.ReaderPrefsStore;
import app.reader.ui.init.NovelRecommendViewModel;
import defPackage.BookshelfActivity;
import defPackage.ReaderActivity;
import stubs.server.NovelServerRule;

/** Job 9: on the main screen's start the server's first recommended book pops up with its review; its button opens the reader. */
@RunWith(RobolectricTestRunner.class)
public class RecommendPopupTest {
    @Rule
    public final NovelServerRule server = new NovelServerRule();

    @Before
    public void setUp() throws Exception {
        forgetRecommendations(); // the preferences outlive a test in this JVM
        ReaderPrefsStore.INSTANCE.setBooleanPreference(ReaderPrefsStore.INSTANCE.getShowYoungTipKey(), true); // no first-run tip first
    }

    @After
    public void tearDown() {
        forgetRecommendations();
    }

    @Test
    public void popupShowsTheRecommendedBookAndOpensTheReader() throws Exception {
        BookshelfActivity activity = Robolectric.setupActivity(BookshelfActivity.class);
        waitFor(() -> popup(activity) != null && popup(activity).company != null);
        RecommendDialog popup = popup(activity);
        assertEquals("b1", popup.getNoCode());
        assertEquals("Three chapters of sand, wells and storms: a quiet, vivid desert crossing.",
                popup.company.descriptionText.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click debounce
        popup.company.secondButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ReaderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(popup.isAdded());
    }

    private static void forgetRecommendations() {
        new NovelRecommendViewModel(RuntimeEnvironment.getApplication()).refresh();
    }

    private static RecommendDialog popup(BookshelfActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecommendDialog) {
                return (RecommendDialog) f;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
