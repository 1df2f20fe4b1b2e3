package app.order.service.impl;

import com.brilaria.lazyprofit.bean.EquityLogId;
import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipGoodsGroup;
import com.brilaria.lazyprofit.bean.VipOrder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.data.equity.snapshot.OrderResult;
import app.data.goods.vip.VipGroupsTypeToken;
import app.gson.cache.holder.AnnotationDao;

/**
 * Turns the data of an answer of the VIP goods and order API into its bean (Gson over the beans' own
 * fields); an answer that does not fit gives null, which the API client reports as empty data.
 */
public final class ApiCallbacks {
    public static final ApiCallbacks INSTANCE = new ApiCallbacks();

    public final JSONArray parseJsonArray(Object data) {
        return data instanceof JSONArray ? (JSONArray) data : null;
    }

    public final String parseText(Object data) {
        return data != null ? data.toString() : null;
    }

    public final EquityLogId parseEquityLog(Object data) {
        return fromJson(data, EquityLogId.class);
    }

    public final OrderResult apiCall(Object data) {
        return fromJson(data, OrderResult.class);
    }

    public final ReturnPageData<VipOrder> readPage(Object data) {
        return fromJson(data, new TypeToken<ReturnPageData<VipOrder>>() {}.getType());
    }

    public final List<VipGoodsGroup> parseGroups(Object data) {
        List<VipGoodsGroup> groups = fromJson(data, new VipGroupsTypeToken().getType());
        return groups != null ? groups : new ArrayList<>();
    }

    private static <T> T fromJson(Object data, java.lang.reflect.Type type) {
        if (data == null) {
            return null;
        }
        try {
            return AnnotationDao.INSTANCE().fromJson(data.toString(), type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
