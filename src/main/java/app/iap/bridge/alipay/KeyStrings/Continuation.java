/*
 * Holds three string fields picked out of a key-value map, such as the result map of a payment
 * call, and renders them as text for logging.
 */
package app.iap.bridge.alipay.KeyStrings;

import android.text.TextUtils;

import java.util.Map;
import app.ui.dialog.ByteTextHelper;

public class Continuation {

    public String memo;

    public String refreshObservable;

    public String baseUrl;


    /**
     * A null map leaves all three fields null, and keys that match none of the three decoded names
     * are ignored. The checks form an if-else chain, so each key is compared with the names in
     * order and stored in the first field it matches.
     */
    public Continuation(Map<String, String> map) {
        if (map == null) {
            return;
        }
        // 按key取出各个字段
        for (String key : map.keySet()) {
            if (TextUtils.equals(key, ByteTextHelper.toText(new byte[]{},new byte[]{}))) {
                memo = map.get(key);
            } else if (TextUtils.equals(key, ByteTextHelper.toText(new byte[]{},new byte[]{}))) {
                baseUrl = map.get(key);
            } else if (TextUtils.equals(key, ByteTextHelper.toText(new byte[]{},new byte[]{}))) {
                refreshObservable = map.get(key);
            }
        }
    }

    @Override
    public String toString() {
        // Places a decoded label around each field; a null field comes out as the text null
        // through string concatenation.
        return ByteTextHelper.toText(new byte[]{},new byte[]{}) + memo
                + ByteTextHelper.toText(new byte[]{},new byte[]{}) + refreshObservable
                + ByteTextHelper.toText(new byte[]{},new byte[]{}) + baseUrl
                + ByteTextHelper.toText(new byte[]{},new byte[]{});
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getMemo() {
        return memo;
    }
}
