package app.data.goods.vip;

import com.google.gson.reflect.TypeToken;
import com.brilaria.lazyprofit.bean.VipGoods;

import java.util.List;

/** Gson type token for a list of VIP goods. */
public final class VipGoodsTypeToken extends TypeToken<List<? extends VipGoods>> {
}
