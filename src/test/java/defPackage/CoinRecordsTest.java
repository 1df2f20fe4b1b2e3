package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.drake.brv.BindingAdapter;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.time.Duration;
import java.util.function.Function;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.NovelServerRule;

/** The coin screen's three record entries (obtained, recharged, spent) each open their list, filled from the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class CoinRecordsTest {
    @Rule
    public final NovelServerRule server = new NovelServerRule();

    @Test
    public void eachRecordListFills() throws Exception {
        // a chapter unlocked with coins, as the reader does, so that the spending list has a row
        RequestBody unlock = RequestBody.create(MediaType.parse("application/json"), "{\"bookId\":\"b1\",\"chapterId\":2}");
        new OkHttpClient().newCall(new Request.Builder()
                .url("http://127.0.0.1:" + server.get().port() + "/innovation/points/spend").post(unlock).build()).execute().close();
        CoinActivity coins = Robolectric.buildActivity(CoinActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click debounce
        assertFilled(open(coins, coins.getBinding().history, CoinObtainRecordActivity.class), (CoinObtainRecordActivity a) -> a.adapter);
        assertFilled(open(coins, coins.getBinding().withdraw, CoinRecordActivity.class), (CoinRecordActivity a) -> a.adapter);
        assertFilled(open(coins, coins.getBinding().recharge, CoinConsumptionActivity.class), (CoinConsumptionActivity a) -> a.adapter);
    }

    private static <A extends Activity> A open(CoinActivity coins, View entry, Class<A> type) {
        entry.performClick();
        Intent started = shadowOf(coins).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private static <A extends Activity> void assertFilled(A activity, Function<A, BindingAdapter> adapter) throws Exception {
        // each screen starts its list by SmartRefreshLayout.autoRefresh: its header's animation, then the request
        for (int i = 0; i < 50 && (adapter.apply(activity) == null || adapter.apply(activity).getItemCount() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(activity.getClass().getSimpleName(), adapter.apply(activity).getItemCount() > 0);
    }
}
