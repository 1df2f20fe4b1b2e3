package defPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.teltavik.reader.read.model.CoinBean;
import java.nio.file.Paths;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import remote.core.HostManager;
import stubs.server.NovelServer;

/** The coin screen against the replacement server: the balance needs no signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class CoinActivityTest {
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
    public void showsTheBalancesFromTheServer() throws Exception {
        CoinActivity activity = Robolectric.buildActivity(CoinActivity.class).setup().get();
        List<CoinBean.CoinInfo> coins = null;
        for (int i = 0; i < 100 && coins == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            coins = activity.getViewModel().getRefreshObservable().getValue();
        }
        assertEquals("[CoinInfo(type=commodity, points=30), CoinInfo(type=task, points=20)]", String.valueOf(coins));
        // Which type goes to which view is a hidden string ("[]"): no type matches, both views keep 0.
        assertEquals("0", activity.getBinding().email.getText().toString());
        assertEquals("0", activity.getBinding().NO_CODE.getText().toString());
    }
}
