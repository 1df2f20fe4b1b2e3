package defPackage;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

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
}
