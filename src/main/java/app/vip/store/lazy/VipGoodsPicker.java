package app.vip.store.lazy;

import com.brilaria.lazyprofit.bean.BarrageAndComment;
import com.brilaria.lazyprofit.bean.VipGoods;
import com.brilaria.lazyprofit.bean.VipGoodsGroup;

import java.util.List;

import org.json.JSONArray;

/** The VIP page's goods store: the user it is for, the goods and their groups, the page's barrages and comments. */
public interface VipGoodsPicker {
    String getUserId();

    void setUserId(String value);

    void setVipGoods(List<VipGoods> products);

    void setGoodsGroups(List<VipGoodsGroup> groups);

    List<BarrageAndComment> loadBarrages();

    List<BarrageAndComment> loadComments();

    JSONArray getGoodsJson();

    void refresh(JSONArray configs);

    boolean hasNoRecord(String goodsId);
}
