/*
 * Turns a payment string into a map by splitting it on one decoded separator and then splitting
 * each piece again on a second one.
 */
package app.iap.bridge.alipay.KeyStrings;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import app.ui.dialog.ByteTextHelper;

public class CoroutineIntrinsics {
    /**
     * Null or empty input gives null, not an empty map. A piece that does not split into exactly
     * two parts is dropped. A repeated key keeps its last value.
     */
    public static Map<String, String> parse(String payInfo) {
        if (TextUtils.isEmpty(payInfo)) {
            return null;
        }
        Map<String, String> keyValues = new HashMap<>(0);
        // 拆分key-value对
        String[] pairKeyValues = payInfo.split(ByteTextHelper.toText(new byte[]{-106},new byte[]{-80,3}));
        // 对每个key-value对做二次拆分,并放入map内
        for (int i = 0; i < pairKeyValues.length; i++) {
            String[] kv = pairKeyValues[i].split(ByteTextHelper.toText(new byte[]{105},new byte[]{}));
            if (kv.length == 2) {
                keyValues.put(kv[0], kv[1]);
            }
        }
        return keyValues;
    }
}
