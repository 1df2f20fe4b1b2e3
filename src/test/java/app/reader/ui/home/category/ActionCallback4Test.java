package app.reader.ui.home.category;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.teltavik.fread.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.NovelServerRule;

/** The category tab shows the server's categories as its tabs. */
@RunWith(RobolectricTestRunner.class)
public class ActionCallback4Test {
    @Rule
    public final NovelServerRule server = new NovelServerRule();

    @Test
    public void categoryTabShowsTheServersCategories() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        ActionCallback4 category = new ActionCallback4();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, category).commitNow();
        TabLayout tabs = category.getViewBinding().tabLayout;
        for (int i = 0; i < 50 && tabs.getTabCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, tabs.getTabCount());
        assertEquals("Fantasy", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.z2)).getText().toString());
        assertEquals("Detective", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.z2)).getText().toString());
    }
}
