package app.data.goods.repository;

import com.brilaria.lazyprofit.bean.VipGoods;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The pay client's VIP goods cache (VipGoodsSync): the goods answer as it came, the server it came from,
 * the goods parsed from it and the goods of its groups. It lives as long as the app runs; a change of
 * server drops it.
 */
public final class VipGoodsRepository {
    private JSONArray goods;
    private String url;
    private List<VipGoods> goodsList = new ArrayList<>();
    private List<VipGoods> vipGoods = new ArrayList<>();

    public synchronized JSONArray fetchGoods() {
        return goods;
    }

    public synchronized String getUrl() {
        return url;
    }

    public synchronized void clearCache(String serverUrl) {
        url = serverUrl;
        goods = null;
        goodsList = new ArrayList<>();
        vipGoods = new ArrayList<>();
    }

    public synchronized void saveGoods(JSONArray answer) {
        goods = answer;
    }

    public synchronized void setGoodsList(List<VipGoods> list) {
        goodsList = list != null ? list : new ArrayList<>();
    }

    public synchronized void saveVipGoods(List<VipGoods> list) {
        vipGoods = list;
    }
}
