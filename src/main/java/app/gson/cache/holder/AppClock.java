/*
 * Builds a key-value string from a parameter map and signs or verifies it through AppContext,
 * logging the string first. toQueryString joins each entry as key, a separator text, value and a
 * trailing text, then strips the final trailing text. verifyParams and signParams each remove one
 * entry from the map before joining, so the caller's map is changed in place.
 */
package app.gson.cache.holder;

import com.google.common.base.Charsets;

import app.ui.dialog.ByteTextHelper;
import app.core.log.state.Logger;

import java.util.Map;

public class AppClock {

    public static final String SEPARATOR;

    static {
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        SEPARATOR = ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    /**
     * Only null or zero length counts as blank; a string of spaces is not blank.
     */
    public static boolean isBlank(CharSequence str) {
        if (str == null || str.length() == 0) {
            return true;
        }

        return false;
    }

    /**
     * Deletes from the last occurrence of remove to the end of str, not just remove itself: "a-bc"
     * with "-" gives "a".
     */
    public static String removeLastSuffix(String str, String remove) {
        if (isBlank(remove) || isBlank(str) || str.lastIndexOf(remove) == -1) {
            return str;
        }
        StringBuilder builder = new StringBuilder(str);
        builder.delete(str.lastIndexOf(remove), str.length());
        return builder.toString();
    }

    public static String toQueryString(Map<String, String> params) {
        if (params == null) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();

        // Entry order follows the map's iteration order, so signer and verifier must build maps
        // with the same order or the joined strings differ.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            stringBuffer.append(entry.getKey()).append(ByteTextHelper.toText(
                    new byte[]{},
                    new byte[]{})).append(entry.getValue())
                    .append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        String source = stringBuffer.toString();
        // Drop the trailing separator after the last entry
        if (source.endsWith(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
            return removeLastSuffix(source, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    public static boolean verifyParams(Map<String, String> paramsMap,
                                       String base64PublicKey,
                                       String sign) {
        // paramsMap must not be null, because remove runs before toQueryString's null check; an
        // empty map yields "", which AppContext.verify rejects with IllegalArgumentException.
        paramsMap.remove(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        String queryString = toQueryString(paramsMap);

        Logger.append(ByteTextHelper.toText(
                new byte[]{},
                new byte[]{}) + queryString, SEPARATOR);
        Logger.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + base64PublicKey, SEPARATOR);
        Logger.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + queryString, SEPARATOR);

        return AppContext.verify(queryString, Charsets.UTF_8, base64PublicKey, sign);
    }

    public static String signParams(Map<String, String> queryMap, String base64PrivateKey) {
        queryMap.remove(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        String queryString = toQueryString(queryMap);

        Logger.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + queryString, SEPARATOR);

        return AppContext.encrypt(queryString, Charsets.UTF_8, base64PrivateKey);
    }

}
