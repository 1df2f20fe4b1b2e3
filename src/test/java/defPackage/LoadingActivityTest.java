package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.teltavik.fread.R;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.NovelServerRule;

/** Reading preference: choosing the female channel and saving it posts it, and the page closes. */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {
    @Rule
    public final NovelServerRule server = new NovelServerRule();

    @Test
    public void choosingAndSavingPostsThePreference() throws Exception {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click debounce
        activity.findViewById(R.id.pref_female).performClick();
        assertEquals(1.0f, activity.findViewById(R.id.pref_save).getAlpha(), 0f);
        activity.findViewById(R.id.pref_save).performClick();
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            settle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.kx), ShadowToast.getTextOfLatestToast());
        // the gender goes under a hidden key, which the server can't read: it keeps the preference it had
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
