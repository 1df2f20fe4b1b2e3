/*
 * Builds signed header strings and reads the matching cookie values back out of OkHttp response
 * headers. buildHeader and buildAuthHeader gather inputs and hand them to buildSignedHeader, which
 * mixes CRC32 checksums, TextDecoder, RsaCipher encryption and URL encoding into one string.
 * parseTokenCookies and parseHeaders collect values from one header name through parseParams, then
 * swap in a new empty default CookieManager. parseHeaders can also RSA-decrypt one value and check
 * it against another through splitAndDecode.
 */
package app.model.core.core.bundle;

import android.content.Context;
import android.text.TextUtils;

import app.device.info2.TextDecoder;
import app.net.cache.core.TaskRunner.AuthResult;
import app.model.error.DataException;

import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import app.ui.dialog.ByteTextHelper;

public class AttributionInfo {

    /**
     * INSTANCE, baseUrl, refreshObservable and SUCCESS_CODE are used as keys, both when reading
     * parsed cookie parameters and in the maps returned; INSTANCE also starts the string built by
     * buildSignedHeader.
     */
    public static final String INSTANCE = ByteTextHelper.toText(new byte[]{}, new byte[]{});

    static {
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    public static final String baseUrl = ByteTextHelper.toText(new byte[]{}, new byte[]{});
    public static final String refreshObservable = ByteTextHelper.toText(new byte[]{}, new byte[]{});
    public static final String SUCCESS_CODE =
            ByteTextHelper.toText(new byte[]{}, new byte[]{});

    /**
     * When decode is set, tag is URL-decoded and falls back to its raw form if the charset is
     * unsupported. recoveredTag, newTag and hexCode become buildSignedHeader's timestamp, cookie
     * and obfEnc, and tag is passed as bytes in the platform default charset.
     */
    public static String buildHeader(Context context, String recoveredTag, String newTag, String hexCode, String tag, boolean decode) throws DataException {
        if (decode) {
            try {
                tag = URLDecoder.decode(tag, ByteTextHelper.toText(new byte[]{}, new byte[]{}));

            } catch (UnsupportedEncodingException e) {
                // keeps the undecoded tag
            }

        }
        return buildSignedHeader(context, recoveredTag, newTag, hexCode, tag.getBytes());
    }

    /**
     * Splits the string into entries on one separator and each entry on another, keeping only
     * entries that split into exactly two parts. A repeated key keeps its last value. Empty input
     * or any exception gives the immutable empty map, so callers must not put into the result.
     */
    public static Map<String, String> parseParams(String string) {


        if (!TextUtils.isEmpty(string)) {
            try {
                String[] paramsEntry = string.split(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                Map<String, String> params = new HashMap<>();
                for (int index = 0; index < paramsEntry.length; index++) {
                    String enrty = paramsEntry[index];
                    if (!TextUtils.isEmpty(enrty)) {
                        // String.split drops trailing empty strings, so an entry whose value part
                        // is empty splits into one part and is skipped, as is an entry that splits
                        // into three or more.
                        String[] pairs = enrty.split(ByteTextHelper.toText(new byte[]{}, new byte[]{}));

                        if (pairs != null && pairs.length == 2) {
                            params.put(pairs[0], pairs[1]);
                        }

                    }
                }
                return params;
            } catch (Exception e) {

            }
        }
        return Collections.emptyMap();
    }


    /**
     * Throws DataException when deviceInfo is null or when any of its three fields is empty. Note
     * the argument order: recoveredTag is the timestamp, token the cookie, newTag the obfEnc, and
     * hexCode's bytes in a named charset the tag, so hexCode must not be null.
     */
    public static String buildAuthHeader(Context context, AuthResult deviceInfo, String hexCode) throws DataException {
        String token, recoveredTag, newTag;
        if (deviceInfo == null) {
            throw new DataException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        token = DeviceInfoHelper.refreshObservable(deviceInfo);
        recoveredTag = DeviceInfoHelper.baseUrl(deviceInfo);
        newTag = DeviceInfoHelper.SUCCESS_CODE(deviceInfo);
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(recoveredTag) || TextUtils.isEmpty(newTag)) {
            throw new DataException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        return buildSignedHeader(context, recoveredTag, token, newTag,
                hexCode.getBytes(Charset.forName(ByteTextHelper.toText(new byte[]{}, new byte[]{}))));
    }

    /**
     * Reads every value of one header name and keeps the refreshObservable entry, a later header
     * overwriting an earlier one. Whatever was found, the default CookieHandler is replaced before
     * returning.
     */
    public static Map<String, String> parseTokenCookies(Headers headers) {

        Map<String, String> cookies = new HashMap<>();
        if (headers != null) {
            List<String> httpCookies = headers.values(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            if (httpCookies != null) {
                for (String cookie : httpCookies) {
                    if (TextUtils.isEmpty(cookie))
                        continue;

                    Map<String, String> params = parseParams(cookie);

                    String token = params.get(refreshObservable);

                    if (!TextUtils.isEmpty(token)) {
                        cookies.put(refreshObservable, token);

                    }
                }
            }
        }
        // installs a fresh default cookie handler with an empty store
        CookieManager cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);
        cookieManager.getCookieStore().removeAll();


        // Returns a map holding only the URL-decoded token. It returns null when no token was
        // found or when the charset is unsupported, so callers must check for null rather than for
        // an empty map.
        String encodedToken = cookies.get(refreshObservable);

        String recoveredToken = null;
        if (encodedToken != null) {
            try {
                recoveredToken = URLDecoder.decode(encodedToken, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                cookies.put(refreshObservable, recoveredToken);
                return cookies;
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        }

        return null;
    }

    /**
     * Collects the INSTANCE, baseUrl and refreshObservable values from the headers, keeping the
     * last non-empty one for each key. The token is URL-decoded when possible and left encoded
     * when decoding fails.
     */
    public static Map<String, String> parseHeaders(Headers headers, String newTagRsa) {

        Map<String, String> cookies = new HashMap<>();
        if (headers != null) {
            List<String> httpCookies = headers.values(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            if (httpCookies != null) {
                for (String cookie : httpCookies) {
                    if (TextUtils.isEmpty(cookie))
                        continue;

                    Map<String, String> params = parseParams(cookie);

                    String encodedBagetRsa = params.get(INSTANCE);
                    String newTagAes = params.get(baseUrl);
                    String token = params.get(refreshObservable);

                    if (!TextUtils.isEmpty(encodedBagetRsa)) {
                        cookies.put(INSTANCE, encodedBagetRsa);
                    }
                    if (!TextUtils.isEmpty(newTagAes)) {
                        cookies.put(baseUrl, newTagAes);
                    }
                    if (!TextUtils.isEmpty(token)) {
                        cookies.put(refreshObservable, token);
                    }
                }
            }
        }
        // installs a fresh default cookie handler with an empty store
        CookieManager cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);
        cookieManager.getCookieStore().removeAll();


        // These locals take the still-encoded values before any decoding, so the later steps work
        // from the raw header text.
        String newTagAes = cookies.get(baseUrl);
        String encodedBagetRsa = cookies.get(INSTANCE);
        String encodedToken = cookies.get(refreshObservable);

        String recoveredToken = null;
        if (encodedToken != null) {
            try {
                recoveredToken = URLDecoder.decode(encodedToken, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                cookies.put(refreshObservable, recoveredToken);
            } catch (UnsupportedEncodingException e) {

            }
        }

        // Verification runs only when both INSTANCE and baseUrl were present. The baseUrl value is
        // URL-decoded and RSA-decrypted with newTagRsa, then checked by splitAndDecode. Any
        // failure returns null and drops the token too.
        if (cookies.get(INSTANCE) != null && cookies.get(baseUrl) != null) {

            try {
                newTagAes = URLDecoder.decode(newTagAes, ByteTextHelper.toText(new byte[]{}, new byte[]{}));

            } catch (UnsupportedEncodingException e) {
                return null;
            }

            String bagetNonce = RsaCipher.decrypt(newTagAes, newTagRsa);
            if (bagetNonce == null)
                return null;


            String encContentRawString[] = splitAndDecode(bagetNonce, encodedBagetRsa);

            if (encContentRawString == null)
                return null;

            // On success SUCCESS_CODE gets the digits part and INSTANCE is replaced by its
            // URL-decoded form; the map keeps baseUrl's encoded value.
            String tokenRaw = encContentRawString[1];
            cookies.put(SUCCESS_CODE, tokenRaw);
            String encrypted2 = encContentRawString[0];
            cookies.put(INSTANCE, encrypted2);
            return cookies;

        } else {
            // Without both verification keys, whatever was collected is returned: for example,
            // only a token gives a one-entry map with the decoded token, and nothing at all gives
            // null.
            return cookies.size() == 0 ? null : cookies;
        }


    }

    /**
     * Splits the decrypted text and needs at least two parts. It accepts the input only when the
     * first part equals TextDecoder.decodeString of the URL-decoded encodedBagetRsa and the second
     * part is all digits, returning {decoded value, digits}. Every other case returns null.
     */
    public static String[] splitAndDecode(String bagetNonce, String encodedBagetRsa) {
        String bagetNonceUrl;
        String encContentUrl;
        String nonceRaw;
        String output[] = null;
        String cookieParams[] = bagetNonce.split(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        if (cookieParams != null && cookieParams.length >= 2) {
            bagetNonceUrl = cookieParams[0];
            encContentUrl = cookieParams[1];

            try {
                nonceRaw = URLDecoder.decode(encodedBagetRsa, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                return null;
            }
            if (TextUtils.isEmpty(nonceRaw)) {
                return null;
            }
            boolean isOk = bagetNonceUrl.equals(TextDecoder.decodeString(nonceRaw)) && TextUtils.isDigitsOnly(encContentUrl);

            if (isOk) {
                output = new String[]{nonceRaw, encContentUrl};
            }

        }
        return output;
    }


    /**
     * Returns null when cookie or obfEnc is empty, when encryption yields null or when URL
     * encoding fails. A negative checksum, or a cookie that TextDecoder cannot decode, throws
     * DataException instead.
     */
    public static String buildSignedHeader(Context context, String timestamp, String cookie, String obfEnc, byte[] tag) throws DataException {

        String recoveredTag;

        if (TextUtils.isEmpty(cookie) || TextUtils.isEmpty(obfEnc)) {
            return null;
        }

        long nonceCrc32 = Crc32Util.checksum(tag);
        if (nonceCrc32 < 0) {
            throw new DataException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        recoveredTag = TextDecoder.decodeString(cookie);

        if (recoveredTag == null) {
            throw new DataException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }

        // obfEnc is checksummed from its bytes in the platform default charset, so the same text
        // can give different checksums under different defaults.
        long otherCrc32 = Crc32Util.checksum(obfEnc.getBytes());
        if (otherCrc32 < 0) {

            throw new DataException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }

        // The two checksums are combined bitwise: for example 5 (binary 101) XOR 3 (binary 011)
        // gives 6 (binary 110), which goes into the text as decimal digits.
        long bagetCrc32 = otherCrc32 ^ nonceCrc32;
        String bagetNonce = ByteTextHelper.toText(new byte[]{}, new byte[]{}) + bagetCrc32 + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + recoveredTag;

        // The timestamp parameter is passed as RsaCipher.encrypt's second argument alongside the
        // composed text.
        String newTagAes = RsaCipher.encrypt(bagetNonce, timestamp);

        if (newTagAes == null) {
            return null;
        }

        String nonceUrl, cookieUrl;
        try {
            nonceUrl = URLEncoder.encode(cookie, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            cookieUrl = URLEncoder.encode(newTagAes, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            return null;
        }

        if (!TextUtils.isEmpty(nonceUrl) && !TextUtils.isEmpty(cookieUrl)) {

            // The result joins INSTANCE, the URL-encoded raw cookie and the URL-encoded ciphertext
            // with separator strings. It uses the cookie as passed in, not its decoded form.
            String headers = INSTANCE + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + nonceUrl

                    + ByteTextHelper.toText(new byte[]{}, new byte[]{})

                    + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + cookieUrl;
            return headers;
        }
        return null;

    }

}
