/*
 * Starts a VIP goods fetch with a fresh VipGoodsFetcher on each call and passes on the callback
 * that receives a Boolean.
 */
package app.gson.cache.holder;

import com.brilaria.lazyprofit.bean.VipGoods;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VipGoodsLoader {

    public static final void fetchVipGoods(VipGoods goods, Function1<? super Boolean, Unit> callback) {
        VipGoodsFetcher fetcher = new VipGoodsFetcher();
        fetcher.fetch(goods, callback);
    }
}
