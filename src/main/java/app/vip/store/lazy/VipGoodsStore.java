/*
 * Keeps VIP goods state in static fields, so every instance of this class shares it, and serves it
 * through the VipGoodsPicker interface. A lazily built EquityResolver supplies the fallback URL
 * when none has been set. Barrages and comments are both read from the same file path, fall back
 * to a built-in default text when the file yields nothing, and are then parsed by BarrageParser.
 * Parse failures are logged and produce an empty list. Clearing drops the cached goods list and
 * the goods JSON together, so their getters return null until they are set again.
 */
package app.vip.store.lazy;

import android.content.Context;

import com.brilaria.lazyprofit.bean.BarrageAndComment;
import com.brilaria.lazyprofit.bean.VipGoods;
import com.brilaria.lazyprofit.bean.VipGoodsGroup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.json.JSONArray;

import app.vip.store.data.BarrageParser;
import app.order.service.impl.EquityResolver;
import app.core.log.state.Logger;
import app.gson.cache.holder.PrefsStore;
import base.io.file.FileStore;
import app.device.info.ContextProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import app.ui.dialog.ByteTextHelper;

public final class VipGoodsStore implements VipGoodsPicker {

    public static final String TAG = ByteTextHelper.decode(new byte[]{}, new byte[]{});
    public static final String PREFS_NAME = ByteTextHelper.decode(new byte[]{}, new byte[]{});
    public static final String PREFS_KEY_PREFIX = ByteTextHelper.decode(new byte[]{}, new byte[]{});
    public static final String BARRAGE_PATH = ByteTextHelper.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_BARRAGE = ByteTextHelper.decode(new byte[]{}, new byte[]{});

    /**
     * Static, so setUrl or setSource on any instance changes what INSTANCE returns; an empty
     * string means no URL has been set yet.
     */
    public static String url = "";
    public static String userId = "";
    public static List<VipGoods> vipGoods;
    public static JSONArray goodsJson;

    public static final VipGoodsStore INSTANCE = new VipGoodsStore();
    /**
     * Kotlin's lazy defaults to synchronized mode, so the EquityResolver is created once, on the
     * first getEquityResolver call.
     */
    public static final Lazy<EquityResolver> equityResolverLazy = LazyKt.lazy(new Function0<EquityResolver>() {

        @Override
        public final EquityResolver invoke() {
            return new EquityResolver();
        }
    });

    public final EquityResolver getEquityResolver() {
        return equityResolverLazy.getValue();
    }

    public String resolveUrl() {
        // describeEquities runs on every call, even when url is already set and its result is
        // thrown away.
        String defaultUrl = getEquityResolver().describeEquities();
        Logger.debugDefault(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + url, null, 2, null);
        // The default is stored, not just returned. For example, with url "" the first call saves
        // the resolver's text, and later calls return that saved value without using a newer
        // default.
        if (url.length() == 0) url = defaultUrl;
        return url;
    }

    public void setUrl(String value) {
        url = value;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void setUserId(String value) {
        userId = value;
    }

    public List<VipGoods> fetchGoods() {
        return vipGoods;
    }

    @Override
    public void setVipGoods(List<VipGoods> products) {
        vipGoods = products;
    }

    @Override
    public void setGoodsGroups(List<VipGoodsGroup> groups) {}

    @Override
    public List<BarrageAndComment> loadBarrages() {
        String content = readText(BARRAGE_PATH);
        // A null from readText (stream unavailable or read error) and an empty file both fall back
        // to DEFAULT_BARRAGE.
        if (content == null || content.length() == 0) {
            content = DEFAULT_BARRAGE;
        }

        try {
            return BarrageParser.INSTANCE.parse(ByteTextHelper.decode(new byte[]{}, new byte[]{}), content);
        } catch (Exception e) {
            String message = ByteTextHelper.decode(new byte[]{}, new byte[]{});
            e.printStackTrace();
            // The logged text is the message followed by Unit's string form; the exception's
            // details reach only printStackTrace.
            Logger.error(message + Unit.INSTANCE, TAG);
            return CollectionsKt.emptyList();
        }
    }

    @Override
    public List<BarrageAndComment> loadComments() {
        String content = readText(BARRAGE_PATH);
        if (content == null || content.length() == 0) {
            content = DEFAULT_BARRAGE;
        }

        try {
            return BarrageParser.INSTANCE.parse(ByteTextHelper.decode(new byte[]{}, new byte[]{}), content);
        } catch (Exception e) {
            String message = ByteTextHelper.decode(new byte[]{}, new byte[]{});
            e.printStackTrace();
            Logger.error(message + Unit.INSTANCE, TAG);
            return CollectionsKt.emptyList();
        }
    }

    @Override
    public JSONArray getGoodsJson() {
        return goodsJson;
    }

    @Override
    public void refresh(JSONArray configs) {
        // Replaces the stored JSON wholesale and leaves vipGoods untouched.
        goodsJson = configs;
    }

    public void clear() {
        vipGoods = null;
        goodsJson = null;
    }

    // The same goods and the same clearing under the names the page, the purchase resolver and the
    // goods-cache lambda call (after a purchase the goods are asked for anew)
    public List<VipGoods> getGoods() {
        return vipGoods;
    }

    public List<VipGoods> getGoodsList() {
        return vipGoods;
    }

    public void refresh() {
        clear();
    }

    public void prepare() {
        clear();
    }

    public void setSource(String value) {
        setUrl(value);
    }

    // The user the equities are chosen for (EquityResolver)
    public String currentKey() {
        return userId;
    }

    // True when the stored value for this goods id is not positive.
    @Override
    public boolean hasNoRecord(String goodsId) {
        Context context = ContextProvider.getContext();
        String key = PREFS_KEY_PREFIX + goodsId;
        // An absent key reads as 2, so a goods id never stored gives false. Only a stored value of
        // 0 or below gives true.
        return PrefsStore.getInt(PREFS_NAME, context, key, 2) <= 0;
    }

    // Reads the whole content at the given path; null if it is missing or cannot be read.
    public final String readText(String filePath) {
        try {
            Logger.info(ByteTextHelper.decode(new byte[]{}, new byte[]{}), TAG);
            InputStream inputStream = FileStore.INSTANCE.open(filePath);
            // A missing stream returns null without logging an error, unlike a failed read.
            if (inputStream == null) {
                return null;
            }
            String externalContent = null;
            try {
                externalContent = INSTANCE.readStream(inputStream);
            } catch (Exception e) {
                String message = ByteTextHelper.decode(new byte[]{}, new byte[]{});
                e.printStackTrace();
                Logger.error(message + Unit.INSTANCE, TAG);
            } finally {
                // Closing in finally runs even if readStream throws. An IOException from close
                // goes to the outer catch and is rethrown.
                inputStream.close();
            }
            return externalContent;
        } catch (Throwable thrown) {
            // sneakyThrow throws before returning, so this throw never runs; it only lets the
            // method end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    public final String readStream(InputStream inputStream) throws IOException {
        Logger.info(ByteTextHelper.decode(new byte[]{}, new byte[]{}), TAG);

        StringBuilder content = new StringBuilder();
        // InputStreamReader without a charset decodes with the platform default.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        while (reader.ready()) {
            String value = reader.readLine();
            // readLine drops line terminators, so lines are joined with no separator; for example
            // "a\nb" becomes "ab".
            content.append(value);
        }
        return content.toString();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original throwable propagates unchanged,
        // whatever its type.
        throw (T) thrown;
    }
}
