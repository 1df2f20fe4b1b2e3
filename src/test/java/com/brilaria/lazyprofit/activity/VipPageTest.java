package com.brilaria.lazyprofit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.chaos.plugin.iap.IAPPlugin;
import com.chaos.plugin.iap.api.GoodsApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.chaos.plugin.iap.model.IAPResultStatus;
import com.teltavik.fread.R;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import app.browser.chrome.AnnotationDao;
import app.core.equity.cache.CoinViewModel2;
import app.lifecycle.modules.ConsentObservable;
import app.reader.main.tab.mine.MainTabFragment;
import app.ui.binding.LoginCallback;
import app.ui.privacy.PrivacyPreferences;
import app.web.util.log.AppClock;
import defPackage.BookshelfActivity;
import defPackage.CommentListActivityTest;
import sdk.net.cache.core.store.CacheStore;
import stubs.server.NovelServerRule;

/**
 * The VIP page from the main screen: once the consent is given the app configures the SDK's entry
 * (app/init/config/DomainInitializer), and the mine tab's web entry opens the page through the page opener
 * (CoroutineIntrinsics.logEvent) and the SDK's router in VipBuyActivity. The page's actions are what the
 * page's script would call (under Robolectric no script runs, so the test calls the registered GoodsApi):
 * the goods list answers the page (with the query's failure: no goods API stands), and a signed-in user's
 * purchase ends unpaid with the purchase flow's own message while the user stays non-VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class VipPageTest {
    @Rule
    public final NovelServerRule server = new NovelServerRule();

    @After
    public void tearDown() {
        CacheStore.logout(RuntimeEnvironment.getApplication());
        AnnotationDao.setInstance(null);
    }

    @Test
    public void vipPageListsAndAPurchaseEndsUnpaid() throws Exception {
        // Robolectric moves the clock 15 ms for each frame that a view asks for, so animations on the way could
        // carry it past the 600 ms after which the page sets its background colour, a hidden string that
        // Color.parseColor refuses. Paused, frames wait for the clock, which moves only where the test moves it.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        PrivacyPreferences.INSTANCE.grantAgreement(app);
        ConsentObservable.instance.notifyChanged();
        // the SDK's entry holds the app's own configuration
        assertEquals(Integer.valueOf(R.drawable.nd), AnnotationDao.Companion.getCallback().getIconRes());

        BookshelfActivity main = Robolectric.setupActivity(BookshelfActivity.class);
        ((LoginCallback) main.getBinding()).tabBar.getBinding().titleLayout.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click debounce
        MainTabFragment.bindingOf(mineTab(main)).webEntry.performClick();
        AtomicReference<Intent> opened = new AtomicReference<>();
        waitFor(() -> {
            if (opened.get() == null) {
                opened.set(shadowOf(main).getNextStartedActivity());
            }
            return opened.get() != null;
        });
        Intent started = opened.get();
        assertEquals(VipBuyActivity.class.getName(), started.getComponent().getClassName());
        VipBuyActivity page = Robolectric.buildActivity(VipBuyActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.pageFragment.isAdded());
        // a page that failed to load and then loads on retry counts as loaded
        AppClock pageView = page.pageFragment;
        WebViewClient client = shadowOf(pageView.webView).getWebViewClient();
        client.onPageStarted(pageView.webView, pageView.url, null);
        client.onReceivedError(pageView.webView, -2, "net::ERR_NAME_NOT_RESOLVED", pageView.url);
        client.onPageFinished(pageView.webView, pageView.url);
        pageView.retryView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        client.onPageStarted(pageView.webView, pageView.url, null);
        client.onPageFinished(pageView.webView, pageView.url);
        assertTrue(AppClock.isLoadSuccess());
        GoodsApi actions = IAPPlugin.getApi(GoodsApi.class);
        assertNotNull(actions);

        AtomicReference<IAPResult> goods = new AtomicReference<>();
        actions.godsList(null, goods::set);
        waitFor(() -> goods.get() != null);
        // no goods API stands (its paths are hidden): the page hears the query's failure
        assertEquals(IAPResultStatus.FAIL, goods.get().getStatus());

        CommentListActivityTest.signIn("13800000035");
        AtomicReference<IAPResult> bought = new AtomicReference<>();
        ShadowToast.reset();
        actions.buyGoods(1, "vip-month", bought::set);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // the purchase flow's own message (its network check asks for a hidden service name), nothing paid
        assertEquals(page.getString(R.string.cm_vip_net_not_ok), ShadowToast.getTextOfLatestToast());
        assertEquals(null, bought.get());
        assertFalse(CoinViewModel2.INSTANCE.checkCoin().getFirst());
    }

    private static MainTabFragment mineTab(BookshelfActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainTabFragment) {
                return (MainTabFragment) f;
            }
        }
        throw new AssertionError("no mine tab");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 80 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
