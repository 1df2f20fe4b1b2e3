package defPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.teltavik.reader.read.model.CoinBean;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.server.NovelServerRule;

/** The coin screen against the replacement server: the balance needs no signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class CoinActivityTest {
    @Rule
    public final NovelServerRule server = new NovelServerRule();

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
