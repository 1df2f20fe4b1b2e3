package app.reader.ui.bookstore.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import remote.core.HostManager;
import stubs.server.NovelServer;

import static org.robolectric.Shadows.shadowOf;

/** The book store tab shows the tags and daily picks the server sends. */
@RunWith(RobolectricTestRunner.class)
public class DebugConfigTest {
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
    public void storeShowsTagsAndBooksFromTheServer() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        DebugConfig store = new DebugConfig();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, store).commitNow();
        for (int i = 0; i < 50 && DebugConfig.getBinding(store).handleDelayedMessage.getTabCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Adventure", DebugConfig.getBinding(store).handleDelayedMessage.getTabAt(0).getText());
        assertTrue(DebugConfig.getBinding(store).books.getText().toString().contains("The Salt Road"));
    }
}
