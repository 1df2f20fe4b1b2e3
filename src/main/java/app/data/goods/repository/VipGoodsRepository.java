package app.data.goods.repository;

import com.brilaria.lazyprofit.bean.VipGoods;

import java.util.List;

import org.json.JSONArray;

import app.vip.store.lazy.VipGoodsStore;

/**
 * The pay client's view of the VIP goods store (VipGoodsSync): the goods answer as it came and the goods,
 * kept by VipGoodsStore where the page reads them, and the server they came from (a change of server drops
 * them).
 */
public final class VipGoodsRepository {
    private static String serverUrl;

    public JSONArray fetchGoods() {
        return VipGoodsStore.INSTANCE.getGoodsJson();
    }

    public String getUrl() {
        return serverUrl;
    }

    public void clearCache(String url) {
        serverUrl = url;
        VipGoodsStore.INSTANCE.clear();
    }

    public void saveGoods(JSONArray answer) {
        VipGoodsStore.INSTANCE.refresh(answer);
    }

    public void setGoodsList(List<VipGoods> list) {
        VipGoodsStore.INSTANCE.setVipGoods(list);
    }

    public void saveVipGoods(List<VipGoods> list) {
        VipGoodsStore.INSTANCE.setVipGoods(list);
    }
}
