package app.data.goods.vip;

import android.app.Activity;
import android.content.Context;

import com.brilaria.lazyprofit.bean.BarrageAndComment;
import com.brilaria.lazyprofit.bean.VipGoods;
import com.brilaria.lazyprofit.report.EquityLogReporter;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import app.browser.chrome.SessionHolder;
import app.codec.zip.report.EquityReport;
import app.core.equity.cache.CoinViewModel2;
import app.data.goods.AppStrings;
import app.data.goods.repository.VipGoodsRepository;
import app.device.info.ContextProvider;
import app.gson.cache.holder.AnnotationDao;
import app.iap.bridge.alipay.KeyStrings.StringDecoder;
import app.order.service.impl.VipPurchaseResolver;
import app.pay.wx.impl.api.WxPayManager;
import app.vip.store.lazy.VipGoodsStore;

/**
 * The VIP SDK's pay client, which the VIP page creates and hands its actions (imported there as PayClient,
 * PurchaseManager): the goods query (the first-commit VipGoodsSync, fetching on IO by VipFetchLambda
 * through the SDK's goods and order API EquityLogReporter), the purchase (the first-commit LoginFlowLambda:
 * network check, the order request on IO by PayTaskContinuation, then the pay app: Alipay for channel 43,
 * else WeChat Pay), the server's side of a paid purchase (the user's equities fetched anew), and the
 * page's barrages and comments from the goods store.
 */
public final class AppEnv {
    private final VipGoodsRepository repository = new VipGoodsRepository();
    private final VipPurchaseResolver resolver = new VipPurchaseResolver();
    // The SDK's goods and order API; its addresses (goods list, log id) are hidden, so it has none.
    private final EquityReport vipApi = new EquityLogReporter(resolver, null, null, null, null, null);
    private boolean fetching;

    /** The VIP page's address: the goods store's. */
    public final String getBaseUrl() {
        return VipGoodsStore.INSTANCE.resolveUrl();
    }

    public final void queryGoods(Function2<? super Integer, ? super String, Unit> onComplete, Function1<? super String, Unit> onError) {
        launch(new VipGoodsSync(ContextProvider.getContext(), onError, this, new Ref.IntRef(), onComplete, null));
    }

    /** Loads the goods into the store and says whether that worked. */
    public final void getPath(Object unused, Function1<? super Boolean, Unit> onLoaded) {
        queryGoods((code, goods) -> onLoaded.invoke(Boolean.TRUE), message -> onLoaded.invoke(Boolean.FALSE));
    }

    public final void purchase(Activity activity, int payType, String goodsId, int equityVersion,
            Function1<? super String, Unit> onPayStart,
            Function3<? super String, ? super Boolean, ? super String, Unit> onPayResult,
            Function1<? super String, Unit> onServerOrder,
            Function4<? super String, ? super String, ? super String, ? super Boolean, Unit> onPayFailed,
            Function0<Unit> onFinish) {
        app.data.equity.snapshot.AppEnv env = resolver.resolve(goodsId);
        launch(new LoginFlowLambda(onPayFailed, goodsId, payType, env, equityVersion, onPayStart, onPayResult, onFinish,
                this, activity, onServerOrder, VipPurchaseResolver.purchaseTag, null));
    }

    /**
     * The server's side of a paid purchase: the user's equities are fetched anew and the order counts as
     * granted only when they make the user VIP; otherwise the page hears why not.
     */
    public final void createOrder(VipGoods goods, Function2<? super Boolean, ? super String, Unit> onGranted) {
        Context context = ContextProvider.getContext();
        String userId = SessionHolder.Companion.getInstance().getUserId();
        if (userId == null || userId.length() == 0) {
            onGranted.invoke(Boolean.FALSE, context.getString(AppStrings.cm_vip_system_error));
            return;
        }
        CoinViewModel2.INSTANCE.fetchCoin(context, userId, (ok, message) -> {
            boolean vip = ok && CoinViewModel2.INSTANCE.checkCoin().getFirst();
            String reason = message != null && message.length() > 0 ? message : context.getString(AppStrings.cm_vip_system_error);
            onGranted.invoke(vip, vip ? "" : reason);
            return Unit.INSTANCE;
        });
    }

    public final List<BarrageAndComment> getBarrages() {
        return VipGoodsStore.INSTANCE.loadBarrages();
    }

    public final List<BarrageAndComment> getCommentData() {
        return VipGoodsStore.INSTANCE.loadComments();
    }

    private static void launch(kotlin.jvm.functions.Function2 block) {
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public static VipGoodsRepository access$getRepository$p(AppEnv appEnv) {
        return appEnv.repository;
    }

    public static void access$setFetching$p(AppEnv appEnv, boolean fetching) {
        appEnv.fetching = fetching;
    }

    public static void freeChapters(AppEnv appEnv, boolean fetching) {
        appEnv.fetching = fetching;
    }

    public static EquityReport TYPE_VIP(AppEnv appEnv) {
        return appEnv.vipApi;
    }

    /** Alipay (channel 43): the order answer is Alipay's signed order; a failure reaches the page's pay failure. */
    public static void handleSuccess(AppEnv owner, Context context, String payResult,
            Function4<? super String, ? super String, ? super String, ? super Boolean, Unit> onError, String goodsId,
            Function1<? super String, Unit> onProgress) {
        StringDecoder.INSTANCE.startPay((Activity) context, payResult,
                () -> onProgress.invoke(goodsId),
                message -> onError.invoke(goodsId, message, message, Boolean.FALSE),
                null);
    }

    /** WeChat Pay: the order answer is WeChat's pay order, handed to WeChat with the listeners of the flow. */
    public static void handleFailure(AppEnv owner, Context context,
            Function4<? super String, ? super String, ? super String, ? super Boolean, Unit> onError, String goodsId,
            app.data.equity.snapshot.AppEnv env, String payResult, String tag, Function1<? super String, Unit> onProgress) {
        app.pay.wx.dao.AnnotationDao order = AnnotationDao.INSTANCE().fromJson(payResult, app.pay.wx.dao.AnnotationDao.class);
        WxPayManager.INSTANCE.pay(context, order, new PayFailureAction(context, onError, goodsId),
                new PayResultHandler(onProgress, goodsId, context, onError));
    }
}
