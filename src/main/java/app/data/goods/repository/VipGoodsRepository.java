package app.data.goods.repository;

import com.brilaria.lazyprofit.bean.VipGoods;

import java.util.List;

import org.json.JSONArray;

import app.vip.store.lazy.VipGoodsStore;

/**
 * The pay client's view of the VIP goods store (VipGoodsSync): the goods answer as it came, the server it
 * came from (a change of server drops the goods) and the goods, all kept by VipGoodsStore, where the page
 * reads them.
 */
public final class VipGoodsRepository {

    public JSONArray fetchGoods() {
        return VipGoodsStore.INSTANCE.getGoodsJson();
    }

    public String getUrl() {
        return VipGoodsStore.INSTANCE.resolveUrl();
    }

    public void clearCache(String serverUrl) {
        VipGoodsStore.INSTANCE.setUrl(serverUrl);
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
