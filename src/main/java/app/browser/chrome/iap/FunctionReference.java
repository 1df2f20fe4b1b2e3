/*
 * Runs a VIP purchase flow for an activity. queryGoodsPrice asks the purchase manager to load,
 * finds the goods whose id equals the shared errorMessage, reports the order with its parsed
 * price, then hands over to checkLoginAndPurchase. That step either calls SearchConfig.fetchData
 * and continues in handleVipPurchase from its callback, or goes straight to the handler path. Each
 * path ends with a VipGoodsStore refresh and a goods reload followed by onSuccess, or calls
 * onFailure when the handler does not intercept. The static isLoading and errorMessage are shared
 * by all instances, and Companion.showError must run before queryGoodsPrice does anything.
 */
package app.browser.chrome.iap;

import android.app.Activity;

import com.brilaria.lazyprofit.bean.VipGoods;

import app.browser.chrome.AnnotationDao;
import com.teltavik.fread.R;
import app.browser.chrome.SearchConfig;
import app.browser.chrome.VipGoodsLoader;
import app.browser.chrome.env.AppEnv;
import app.core.log.state.Logger;
import app.vip.store.lazy.VipGoodsStore;
import app.gson.cache.holder.Analytics;
import app.gson.cache.holder.CommonKt;
import app.browser.chrome.callback.VipActionHandler;
import app.ui.dialog.ByteTextHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionReference {


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Sets isLoading to true and stores the text in errorMessage, which queryGoodsPrice later
         * compares with goods ids; this is the call that opens its guard.
         */
        public final void showError(String errorMsg) {
            FunctionReference.access$setLoading(true);
            errorMessage = errorMsg;
        }

        /**
         * Resets both shared fields, so later queryGoodsPrice calls return at once until showError
         * runs again.
         */
        public final void clearError() {
            FunctionReference.access$setLoading(false);
            errorMessage = null;
        }

    }


    public static final Companion Companion = new Companion(null);
    /**
     * Static, so one flag gates queryGoodsPrice for every instance.
     */
    public static boolean isLoading;
    public static String errorMessage;
    public final Activity activity;
    /**
     * May be null; queryGoodsPrice then logs and does nothing more.
     */
    public final app.data.goods.vip.AppEnv purchaseManager;

    public static String UNKNOWN_ERROR_CODE = ByteTextHelper.toText(new byte[]{}, new byte[]{});

    public FunctionReference(Activity activity, app.data.goods.vip.AppEnv purchaseManager) {
        this.activity = activity;
        this.purchaseManager = purchaseManager;
    }

    /**
     * Static bridges like this one let the anonymous callbacks below reach the instance methods.
     */
    public static final void access$launchPurchase(FunctionReference $this, Function0 onSuccess, Function0 onFailure) {
        $this.checkLoginAndPurchase(onSuccess, onFailure);
    }

    /**
     * Reached from checkLoginAndPurchase through SafeRunner; the handler is looked up again here,
     * so if it is now null the outcome counts as not purchased and onFailure runs.
     */
    public static final void access$purchaseAfterLogin(FunctionReference $this, Function0 $onSuccess, Function0 $onFailure) {
        VipActionHandler sessionService = AnnotationDao.Companion.getInstance().getAppContext().getHandler();
        boolean purchased = sessionService != null && sessionService.intercept($this.activity, true, false);
        // The store is refreshed whether or not the handler intercepted.
        VipGoodsStore.INSTANCE.refresh();
        if (purchased) {
            // Default-argument call: mask 1 leaves the callback at its default
            VipGoodsLoader.reload$default(AnnotationDao.Companion.getInstance().getAppContext(), null, 1, null);
            if ($onSuccess != null) {
                $onSuccess.invoke();
            }
        } else {
            // onFailure is called without a null check, unlike onSuccess, so callers must pass a
            // non-null one.
            $onFailure.invoke();
        }
    }

    public static final void access$checkVipStatus(FunctionReference $this, Function0 function0, Function0 function02) {
        $this.handleVipPurchase(function0, function02);
    }

    public static final void access$reportPurchase(FunctionReference $this, String productId, String channel, VipGoods product, double amount) {
        $this.trackPurchase(productId, channel, product, amount);
    }

    /**
     * Same steps as access$purchaseAfterLogin, but reached from handleVipPurchase.
     */
    public static final void access$refreshAfterPurchase(FunctionReference $this, Function0 $onSuccess, Function0 $onFailure) {
        VipActionHandler sessionService = AnnotationDao.Companion.getInstance().getAppContext().getHandler();
        boolean purchased = sessionService != null && sessionService.intercept($this.activity, true, false);
        VipGoodsStore.INSTANCE.refresh();
        if (purchased) {
            VipGoodsLoader.reload$default(AnnotationDao.Companion.getInstance().getAppContext(), null, 1, null);
            if ($onSuccess != null) {
                $onSuccess.invoke();
            }
        } else {
            $onFailure.invoke();
        }
    }

    public static final void access$setLoading(boolean z) {
        isLoading = z;
    }

    /**
     * With a handler present the work is passed to SafeRunner; with none the benefit is granted at
     * once by a toast, a store refresh, a goods reload and onSuccess.
     */
    public final void handleVipPurchase(Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        if (AnnotationDao.Companion.getInstance().getAppContext().getHandler() != null) {
            SafeRunner.INSTANCE.run(() -> {
                FunctionReference.access$refreshAfterPurchase(FunctionReference.this, onSuccess, onFailure);
            });
            return;
        }
        CommonKt.showToast(this.activity, this.activity.getString(R.string.cm_vip_get_Equity_success));
        VipGoodsStore.INSTANCE.refresh();
        VipGoodsLoader.reload$default(AnnotationDao.Companion.getInstance().getAppContext(), null, 1, null);
        if (onSuccess != null) {
            onSuccess.invoke();
        }
    }

    public final void queryGoodsPrice(String sku, String placement, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        // Returns silently unless showError has set the flag; no callback is called in that case.
        if (!isLoading) {
            return;
        }
        Logger.log(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        app.data.goods.vip.AppEnv manager = this.purchaseManager;
        if (manager != null) {
            // The callback gets a Boolean, but onLoaded never reads it, so the flow goes on
            // whether loading succeeded or not.
            manager.getPath(null, new Function1() {
                @Override
                public Object invoke(Object object) {
                    onLoaded(((Boolean) object).booleanValue());
                    return Unit.INSTANCE;
                }

                public final void onLoaded(boolean success) {
                    Logger.log(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));

                    VipGoods productInfo = null;

                    Iterable goodsList = VipGoodsStore.INSTANCE.getGoods();
                    if (goodsList != null) {
                        // The last entry whose id matches the stored one is used
                        for (VipGoods candidate : (Iterable<VipGoods>) goodsList) {
                            if (Intrinsics.areEqual(candidate.getGoodsId(), FunctionReference.errorMessage)) {
                                productInfo = candidate;
                            }
                        }
                    }

                    // Price stays 0.0 when no goods matched or its price is null; "9.99" parses to
                    // 9.99, while "abc" throws NumberFormatException, caught below, giving 0.0.
                    double price = 0.0d;
                    try {
                        String str = productInfo != null ? productInfo.getPrice() : null;
                        if (str != null) {
                            price = Double.parseDouble(str);
                        }
                    } catch (Exception e) {
                        price = 0.0d;
                    }

                    // The order is reported before the purchase starts, so it is sent even if the
                    // purchase later fails.
                    FunctionReference.access$reportPurchase(FunctionReference.this, sku, placement, productInfo, price);
                    FunctionReference.access$launchPurchase(FunctionReference.this, onSuccess, onFailure);
                }
            });
        }
    }

    public final void checkLoginAndPurchase(Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        // Only state 0 with no login needed goes through fetchData, whose callback continues in
        // handleVipPurchase.
        if (AppEnv.INSTANCE.getState() == 0 && !SearchConfig.Defaults.needLogin(AnnotationDao.Companion.getCallback())) {
            SearchConfig config = AnnotationDao.Companion.getCallback();
            Activity it = this.activity;
            config.fetchData(it, ByteTextHelper.toText(new byte[]{}, new byte[]{}), (Function0<Unit>) new Function0() {
                @Override
                public Object invoke() {
                    FunctionReference.access$checkVipStatus(FunctionReference.this, onSuccess, onFailure);
                    return Unit.INSTANCE;
                }
            });
            return;
        }
        // Otherwise a present handler decides the outcome later in access$purchaseAfterLogin.
        if (AnnotationDao.Companion.getInstance().getAppContext().getHandler() != null) {
            SafeRunner.INSTANCE.run(() -> {
                FunctionReference.access$purchaseAfterLogin(FunctionReference.this, onSuccess, onFailure);
            });
            return;
        }
        // With no handler the benefit is granted directly, as in handleVipPurchase.
        CommonKt.showToast(this.activity, this.activity.getString(R.string.cm_vip_get_Equity_success));
        VipGoodsStore.INSTANCE.refresh();
        VipGoodsLoader.reload$default(AnnotationDao.Companion.getInstance().getAppContext(), null, 1, null);
        if (onSuccess != null) {
            onSuccess.invoke();
        }
    }

    /**
     * The goods id is null when no matching goods was found; the last argument is the static
     * UNKNOWN_ERROR_CODE.
     */
    public final void trackPurchase(String skuName, String sku, VipGoods vipGoods, double price) {
        Analytics.reportOrder(skuName, sku, vipGoods != null ? vipGoods.getGoodsId() : null, price, UNKNOWN_ERROR_CODE);
    }

}
