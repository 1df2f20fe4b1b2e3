package app.core.equity.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bridge.core.util.ReaderPrefsStore;
import app.ui.dialog.ByteTextHelper;
import defPackage.CommentListActivityTest;
import kotlin.Pair;
import sdk.net.cache.core.store.CacheStore;

@RunWith(RobolectricTestRunner.class)
public class CoinViewModel2Test {
    @After
    public void signOut() {
        CacheStore.logout(RuntimeEnvironment.getApplication());
    }

    @Test
    public void vipStateOfTheSignedInUserComesFromTheStoredEquity() {
        String phone = "13800000001";
        CommentListActivityTest.signIn(phone);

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
}
