package defPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.fread.R;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.NovelServerRule;

/** A keyword typed in the search page brings the server's matching book as a suggestion, and searching lists it. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public final NovelServerRule server = new NovelServerRule();

    @Test
    public void typedKeywordShowsTheMatchingBook() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.gr);
        input.requestFocus();
        input.setText("salt");
        assertEquals("The Salt Road", firstText(activity, R.id.a0j));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.zq).performClick();
        assertEquals("The Salt Road", firstText(activity, R.id.category_book_title));

        // The keyword typed and then deleted is not searched again: with no hint, the empty-input tip shows.
        input.requestFocus();
        input.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.zq).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.js), ShadowToast.getTextOfLatestToast());
    }

    /** Waits for the shown fragment's list to fill, lays it out and answers the text of its first row's view id. */
    private static String firstText(SearchActivity activity, int id) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) activity.currentFragment.requireView();
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}
