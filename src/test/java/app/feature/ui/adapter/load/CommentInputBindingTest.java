package app.feature.ui.adapter.load;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.fread.R;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import defPackage.ReaderActivity;
import remote.core.HostManager;
import stubs.server.NovelServer;

/** The rank tab lists the server's hot list, numbered by place. */
@RunWith(RobolectricTestRunner.class)
public class CommentInputBindingTest {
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
    public void rankShowsTheHotListFromTheServer() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        CommentInputBinding rank = new CommentInputBinding();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, rank).commitNow();
        RecyclerView list = rank.getViewBinding().recyclerView;
        for (int i = 0; i < 50 && rank.adapter.getItemCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View first = list.getChildAt(0);
        assertEquals("1", ((TextView) first.findViewById(R.id.rank_number)).getText().toString());
        assertEquals("The Salt Road", ((TextView) first.findViewById(R.id.rank_title)).getText().toString());

        first.performClick(); // a tap on a book opens the reader
        assertEquals(ReaderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
