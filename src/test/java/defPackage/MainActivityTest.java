package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import org.robolectric.RuntimeEnvironment;
import app.bookshelf.adapter.callback.AppEnv;
import app.bookshelf.adapter.callback.TaggedLogCoroutine;
import app.key.ConfirmDialog;
import com.teltavik.fread.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import sdk.net.cache.core.store.CacheStore;
import sdk.net.cache.http.callback.RequestCallback;

/** The account page with a signed-in account: its log-out and delete rows show, and log out signs the user out. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void logOutSignsTheUserOut() {
        Context app = RuntimeEnvironment.getApplication();
        String phone = "13800000000";
        CacheStore.sendCode(app, phone, new TaggedLogCoroutine());
        CacheStore.verifyCode(app, phone, CacheStore.sentCode(phone), new RequestCallback<String>() {
            public void onStart() {}
            public void onSuccess(String result) {}
            public void onError(int code, String message) {}
            public void onFinish() {}
        });
        AppEnv.INSTANCE.init(app, null); // as the login screen does once the code is accepted
        assertEquals(phone, AppEnv.INSTANCE.refreshObservable());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View logOut = activity.findViewById(R.id.mc);
        assertEquals(View.VISIBLE, logOut.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.m5).getVisibility());

        logOut.performClick();
        // past the dialog buttons' 400 ms click guard, which counts from the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ConfirmDialog dialog = (ConfirmDialog) activity.getSupportFragmentManager().getFragments().get(0);
        dialog.binding.confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppEnv.INSTANCE.shouldShowDialog());
        assertEquals(View.INVISIBLE, logOut.getVisibility());
    }
}
