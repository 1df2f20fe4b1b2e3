package defPackage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.teltavik.fread.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bookshelf.adapter.callback.AppEnv;
import sdk.net.cache.core.store.CacheStore;

/** Phone login: agree, type a phone, get the code, type the code that arrived: signed in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @After
    public void signOut() {
        AppEnv.INSTANCE.logout(RuntimeEnvironment.getApplication(), null);
    }

    @Test
    public void phoneAndSmsCodeSignIn() {
        assertFalse(AppEnv.INSTANCE.shouldShowDialog());
        LoginActivity activity = signInOnScreen("13800000000");

        assertTrue(AppEnv.INSTANCE.shouldShowDialog());
        assertTrue(activity.isFinishing());
    }

    /** Opens the login screen and signs the phone in there, with the code that arrived. */
    static LoginActivity signInOnScreen(String phone) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click debounce

        activity.findViewById(R.id.login_agree).performClick();
        ((EditText) activity.findViewById(R.id.login_phone)).setText(phone);
        activity.findViewById(R.id.login_get_code).performClick();
        ((EditText) activity.findViewById(R.id.login_code)).setText(CacheStore.sentCode(phone));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
