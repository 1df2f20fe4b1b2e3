package app.data.goods.vip;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import app.codec.zip.report.EquityReport;
import app.data.goods.repository.VipGoodsRepository;
import app.device.info.ContextProvider;

/**
 * The VIP SDK's pay client, as far as the build holds its parts: the goods query (VipGoodsSync, on the
 * main thread, fetching on IO through VipFetchLambda) over its goods cache and the SDK's goods and order
 * API. The page imports it as PayClient / PurchaseManager; its purchase, order and barrage members wait
 * for the purchase resolver and the goods store (see README, "VIP goods, orders and IAP plugin").
 */
public final class AppEnv {
    private final VipGoodsRepository repository = new VipGoodsRepository();
    private boolean fetching;
    // The VIP SDK's goods and order API (the pending EquityLogReporter); nothing in the build hands one over.
    private EquityReport vipApi;

    public final void queryGoods(Function2<? super Integer, ? super String, Unit> onComplete, Function1<? super String, Unit> onError) {
        VipGoodsSync sync = new VipGoodsSync(ContextProvider.getContext(), onError, this, new Ref.IntRef(), onComplete, null);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, sync);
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
        if (appEnv.vipApi == null) {
            throw new IllegalStateException("no VIP goods and order API");
        }
        return appEnv.vipApi;
    }
}
