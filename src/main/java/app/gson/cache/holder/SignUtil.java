/*
 * Signs sorted request parameters together with the prepay id from PayConfig as an uppercase hex
 * digest, and makes random uppercase nonces from UUIDs. buildSign joins the parameters into one
 * string and passes it to digestHex, which hashes that string's UTF-8 bytes.
 */
package app.gson.cache.holder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.UUID;

import app.pay.wx.impl.api.PayConfig;
import app.ui.dialog.ByteTextHelper;

/**
 * 签名和随机字符生成工具类
 */
public class SignUtil {

    /**
     * 生成签名
     */
    public static String buildSign(SortedMap<String, String> parameters) {
        StringBuffer sb = new StringBuffer();
        Set es = parameters.entrySet();
        Iterator it = es.iterator();
        // A SortedMap iterates in key order, so the same parameters always produce the same joined
        // text.
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String k = (String) entry.getKey();
            Object o = entry.getValue();
            // An entry is left out if its value is null or empty, or if its key equals either
            // decoded name.
            if (null != o && !"".equals(o) && !ByteTextHelper.decode(new byte[]{}, new byte[]{}).equals(k)
                    && !ByteTextHelper.decode(new byte[]{}, new byte[]{}).equals(k)) {
                sb.append(k + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + o + ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The prepay id, with its decoded prefix, goes after all parameters.
        sb.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + PayConfig.INSTANCE.getPrepayId());
        // digestHex returns "" when the algorithm is unknown, so the result is then "" rather than
        // null.
        return digestHex(sb.toString()).toUpperCase();
    }

    public static String digestHex(String content) {
        try {
            MessageDigest digest = MessageDigest.getInstance(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            digest.update(content.getBytes(StandardCharsets.UTF_8));
            byte[] bytes = digest.digest();
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                // Bytes below 16 have a one-digit hex form, so decoded text is appended before
                // them.
                if (Integer.toHexString(0xFF & bytes[i]).length() == 1) {
                    buf.append(ByteTextHelper.decode(new byte[]{}, new byte[]{})).append(Integer.toHexString(0xFF & bytes[i]));
                } else {
                    buf.append(Integer.toHexString(0xFF & bytes[i]));
                }
            }
            return buf.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String randomNonce() {
        // replaceAll treats the decoded text as a regular expression and deletes every match from
        // the UUID string.
        return UUID.randomUUID().toString().replaceAll(ByteTextHelper.decode(new byte[]{}, new byte[]{}), "").toUpperCase();
    }

}
