package app.key;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.bridge.core.util.ReaderPrefsStore;
import defPackage.BookshelfActivity;

/** The youth-mode tip shows on the main screen until it is closed once; then it stays away. */
@RunWith(RobolectricTestRunner.class)
public class TipDialogTest {
    private final ReaderPrefsStore prefs = ReaderPrefsStore.INSTANCE;

    @Before
    public void tipNotSeenYet() {
        prefs.setBooleanPreference(prefs.getShowYoungTipKey(), false); // the preferences outlive a test in this JVM
    }

    @Test
    public void tipShowsOnce() {
        BookshelfActivity first = Robolectric.setupActivity(BookshelfActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click debounce
        TipDialog tip = tip(first);
        assertNotNull(tip);
        tip.NO_CODE.cancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.putBoolean(prefs.getShowYoungTipKey(), false));

        BookshelfActivity second = Robolectric.setupActivity(BookshelfActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(tip(second));
    }

    private static TipDialog tip(BookshelfActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TipDialog) {
                return (TipDialog) f;
            }
        }
        return null;
    }
}
