package defPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.bridge.core.util.ReaderPrefsStore;
import app.novel.main.dialog.RatingDialog;
import app.ui.binding.LoginCallback;
import app.ui.binding.TabBarBinding;

@RunWith(RobolectricTestRunner.class)
public class BookshelfActivityTest {
    @Test
    public void storeOpensFirstAndEachTabShowsItsPage() {
        BookshelfActivity activity = Robolectric.setupActivity(BookshelfActivity.class);
        LoginCallback binding = (LoginCallback) activity.getBinding();
        assertEquals(1, binding.pager.getCurrentItem());

        TabBarBinding bar = binding.tabBar.getBinding();
        View[] tabs = {bar.footerLayout, bar.buyLayout, bar.desLayout, bar.AddLayout, bar.titleLayout};
        for (int i = tabs.length - 1; i >= 0; i--) {
            tabs[i].performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(i, binding.pager.getCurrentItem());
        }
    }

    /** Each close of a reader that the main screen started counts once: the third shows the rating prompt. */
    @Test
    public void theThirdCloseOfTheReaderShowsTheRatingPrompt() throws Exception {
        ReaderPrefsStore store = ReaderPrefsStore.INSTANCE;
        store.setIntPreference(store.getQuitReadPageCountKey(), 0); // the DataStore outlives a test
        store.setIntPreference(store.getQuitReadPageRandomTimeKey(), 8);
        BookshelfActivity activity = Robolectric.setupActivity(BookshelfActivity.class);
        for (int close = 1; close <= 3; close++) {
            ReaderActivity.Companion.start(activity, "b1", false); // as the store's books and the recommendation do
            Intent started = shadowOf(activity).getNextStartedActivity();
            Robolectric.buildActivity(ReaderActivity.class, started).setup().pause().stop().destroy();
            int counted = close;
            ReaderPageTurnTest.waitFor(() -> store.putInt(store.getQuitReadPageCountKey(), 0) == counted);
            ReaderPageTurnTest.waitFor(() -> ratingShown(activity) == (counted == 3));
            assertEquals("close " + close, close == 3, ratingShown(activity));
        }

        // A main screen created later doesn't count the closes again.
        Robolectric.setupActivity(BookshelfActivity.class);
        ShadowLooper.idleMainLooper();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(3, store.putInt(store.getQuitReadPageCountKey(), 0));
    }

    private static boolean ratingShown(BookshelfActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RatingDialog) return true;
        }
        return false;
    }
}
