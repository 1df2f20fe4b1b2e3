package app.gson.cache.holder;

import com.brilaria.lazyprofit.bean.VipGoods;

import Keys.CallbackResult;
import Keys.CoroutineIntrinsics.callbacks.Callback2;

public final class VipGoodsLoader {

    public static final void fetchVipGoods(VipGoods goods, Callback2<? super Boolean, CallbackResult> callback) {
        VipGoodsFetcher fetcher = new VipGoodsFetcher();
        fetcher.fetch(goods, callback);
    }
}
