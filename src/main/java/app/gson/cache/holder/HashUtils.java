/*
 * Converts bytes to lowercase hexadecimal text, and digests a byte array with the algorithm named
 * by decoded text, returning the result through that conversion.
 */
package app.gson.cache.holder;

import java.security.MessageDigest;

import app.ui.dialog.ByteTextHelper;

public class HashUtils {

    public static String toHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i];
            // Java bytes are signed, so adding 256 maps -1 to 255 and keeps every value in 0–255.
            if (b < 0) {
                b = 256 + b;
            }
            // Values 0–15 give a one-character hex string, so decoded text is appended before
            // them.
            if (b < 16) {
                sb.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(Integer.toHexString(b));
        }
        return sb.toString();
    }

    /**
     * 计算摘要
     *
     * @return 16进制形式的摘要字符串，失败时为 null
     */
    public static String digestHex(byte[] content) {
        try {
            // Any failure, including an unknown algorithm name, yields null instead of an
            // exception.
            MessageDigest digest = MessageDigest.getInstance(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            digest.update(content);
            return toHex(digest.digest());
        } catch (Exception ex) {
            return null;
        }
    }
}
