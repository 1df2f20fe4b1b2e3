package app.data.goods.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.gson.cache.AppStatus;
import defPackage.BookshelfActivity;
import kotlin.Unit;
import remote.core.HostManager;
import stubs.server.NovelServer;

/**
 * The VIP page's goods query through the pay client, from the app's start: no goods API stands in the
 * build (its paths are hidden), so the query ends in the client's failure answer, nothing is listed and the
 * user stays non-VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class VipGoodsQueryTest {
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
    public void goodsQueryEndsInTheFailureAnswer() throws Exception {
        Robolectric.setupActivity(BookshelfActivity.class);
        AppEnv client = new AppEnv();
        AtomicReference<String> goods = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        client.queryGoods((code, json) -> {
            goods.set(json);
            return Unit.INSTANCE;
        }, message -> {
            error.set(message);
            return Unit.INSTANCE;
        });
        waitFor(() -> error.get() != null);
        assertNull(goods.get());
        assertNull(AppEnv.access$getRepository$p(client).fetchGoods());
        assertEquals(0, AppStatus.Companion.getInstance().getCode());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
