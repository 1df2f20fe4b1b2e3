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

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.gson.cache.AppStatus;
import app.vip.store.lazy.VipGoodsStore;
import com.teltavik.fread.R;
import defPackage.BookshelfActivity;
import kotlin.Unit;
import remote.core.HostManager;
import stubs.server.NovelServer;

/**
 * The VIP page's goods query and purchase through the pay client, from the app's start: the goods and
 * order addresses are hidden, so the query ends in the client's failure answer and nothing is listed, and a
 * purchase ends unpaid with the flow's own message while the user stays non-VIP.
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
    public void goodsQueryFailsAndPurchaseEndsUnpaid() throws Exception {
        Activity activity = Robolectric.setupActivity(BookshelfActivity.class);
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
        assertNull(VipGoodsStore.INSTANCE.getGoodsJson());

        List<String> failures = new ArrayList<>();
        AtomicReference<Boolean> paid = new AtomicReference<>();
        client.purchase(activity, 52, "vip_month", -1, id -> Unit.INSTANCE,
                (id, success, message) -> {
                    paid.set(success);
                    return Unit.INSTANCE;
                }, id -> Unit.INSTANCE,
                (id, message, reason, cancelled) -> {
                    failures.add(message);
                    return Unit.INSTANCE;
                }, () -> Unit.INSTANCE);
        waitFor(() -> paid.get() != null);
        assertEquals(Boolean.FALSE, paid.get());
        assertEquals(List.of(activity.getString(R.string.cm_vip_net_not_ok)), failures);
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
