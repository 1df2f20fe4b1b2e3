package app.vip.store.data;

import com.brilaria.lazyprofit.bean.BarrageAndComment;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.gson.cache.holder.AnnotationDao;

/** Reads the VIP page's barrages or comments: the list under a key of a JSON text, each item by Gson. */
public final class BarrageParser {
    public static final BarrageParser INSTANCE = new BarrageParser();

    public final List<BarrageAndComment> parse(String key, String content) throws JSONException {
        JSONArray items = new JSONObject(content).optJSONArray(key);
        if (items == null) {
            return new ArrayList<>();
        }
        return AnnotationDao.INSTANCE().fromJson(items.toString(), new TypeToken<List<BarrageAndComment>>() {}.getType());
    }
}
