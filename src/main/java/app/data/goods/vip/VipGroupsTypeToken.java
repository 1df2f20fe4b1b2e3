package app.data.goods.vip;

import com.google.gson.reflect.TypeToken;
import com.brilaria.lazyprofit.bean.VipGoodsGroup;

import java.util.List;

/** Gson type token for a list of VIP goods groups. */
public final class VipGroupsTypeToken extends TypeToken<List<? extends VipGoodsGroup>> {
}
