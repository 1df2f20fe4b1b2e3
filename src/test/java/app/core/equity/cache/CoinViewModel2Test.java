package app.core.equity.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account.store.AuthResult;
import app.bridge.core.util.ReaderPrefsStore;
import app.login.core.LoginListener;
import app.ui.dialog.ByteTextHelper;
import kotlin.Pair;
import sdk.net.cache.core.store.CacheStore;
import sdk.net.cache.http.callback.RequestCallback;

@RunWith(RobolectricTestRunner.class)
public class CoinViewModel2Test {
    @After
    public void signOut() {
        CacheStore.logout(RuntimeEnvironment.getApplication());
    }

    @Test
    public void vipStateOfTheSignedInUserComesFromTheStoredEquity() {
        Context context = RuntimeEnvironment.getApplication();
        String phone = "13800000001";
        CacheStore.sendCode(context, phone, new Listener());
        CacheStore.verifyCode(context, phone, CacheStore.sentCode(phone), new Callback());
        CacheStore.login(context, new Listener());

        CoinViewModel2.INSTANCE.refreshCache();
        assertEquals(new Pair<>(false, false), CoinViewModel2.INSTANCE.checkCoin());

        // the equity type and the store key are hidden strings, as CoinViewModel2 writes them
        String type = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis() + 86_400_000L;
        ReaderPrefsStore.INSTANCE.setStringPreference(CoinViewModel2.cacheKey, new Gson().toJson(
                Collections.singletonList(new CoinViewModel2.CacheEntry(type, phone, endTime))));
        CoinViewModel2.INSTANCE.refreshCache();
        assertEquals(new Pair<>(true, true), CoinViewModel2.INSTANCE.checkCoin());
        assertTrue(CoinViewModel2.INSTANCE.formatRemaining(false).startsWith("Valid until "));
    }

    static final class Listener implements LoginListener {
        public void onPrePrepare(int errorCode) {}
        public void onLoginFailed(int errorCode, String message) {}
        public void onPrepareFinish() {}
        public void onPreLogin(int errorCode) {}
        public void onLoginSuccess(AuthResult result) {}
    }

    static final class Callback implements RequestCallback<String> {
        public void onStart() {}
        public void onSuccess(String result) {}
        public void onError(int code, String message) {}
        public void onFinish() {}
    }
}
