package defPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.fread.R;

import java.nio.file.Paths;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import remote.core.HostManager;
import stubs.server.NovelServer;

/** A keyword typed in the search page brings the server's matching book as a suggestion, and searching lists it. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private NovelServer server;

    @Before
    public void startServer() throws Exception {
        server = new NovelServer(0, Paths.get("stubs/data/novels.json"));
        server.start();
        HostManager.getInstance().setHost("http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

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
