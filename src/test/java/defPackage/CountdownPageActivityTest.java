package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.teltavik.fread.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.bookshelf.adapter.callback.AppEnv;
import app.bookshelf.adapter.callback.TaggedLogCoroutine;
import app.ui.binding.ActivityCountdownBinding;
import sdk.net.cache.core.store.CacheStore;
import sdk.net.cache.http.callback.RequestCallback;

/**
 * Deleting the account from the account page: the delete page's button waits for its countdown, then
 * refuses while the agree box is unticked; ticked, it deletes the account and signs the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class CountdownPageActivityTest {
    @After
    public void signOut() {
        AppEnv.INSTANCE.logout(RuntimeEnvironment.getApplication(), null);
    }

    @Test
    public void deleteWaitsForTheCountdownAndTheAgreeBox() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String phone = "13700000000";
        CacheStore.sendCode(app, phone, new TaggedLogCoroutine());
        CacheStore.verifyCode(app, phone, CacheStore.sentCode(phone), new RequestCallback<String>() {
            public void onStart() {}
            public void onSuccess(String result) {}
            public void onError(int code, String message) {}
            public void onFinish() {}
        });
        AppEnv.INSTANCE.init(app, null); // as the login screen does once the code is accepted
        assertTrue(AppEnv.INSTANCE.shouldShowDialog());

        MainActivity account = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click debounce
        account.findViewById(R.id.m5).performClick();
        Intent started = shadowOf(account).getNextStartedActivity();
        assertEquals(CountdownPageActivity.class.getName(), started.getComponent().getClassName());

        CountdownPageActivity page = Robolectric.buildActivity(CountdownPageActivity.class, started).setup().get();
        ActivityCountdownBinding binding = page.getBinding();
        assertFalse(binding.tvConfirm.isEnabled());
        page.setFAILURE_CODE(1); // the last second of the 30-second countdown
        for (int i = 0; i < 40 && !binding.tvConfirm.isEnabled(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(binding.tvConfirm.isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        binding.tvConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.ke), ShadowToast.getTextOfLatestToast());
        assertTrue(AppEnv.INSTANCE.shouldShowDialog());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        binding.tvCheck.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        binding.tvConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.bc), ShadowToast.getTextOfLatestToast());
        assertFalse(AppEnv.INSTANCE.shouldShowDialog());
        assertTrue(page.isFinishing());
    }
}
