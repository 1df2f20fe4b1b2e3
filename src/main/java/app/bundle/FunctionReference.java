/*
 * Builds a device fingerprint from the Android release, default locale, model and build ID, joined
 * with pieces from ByteTextHelper.toText, then keeps only printable ASCII characters. The first
 * result is cached in a static field and returned by every later call.
 */
package app.bundle;

import android.os.Build;

import java.util.Locale;

import app.ui.dialog.ByteTextHelper;
/**
 * 字符、字符串工具类<br>
 */
public class FunctionReference {

    /**
     * Cache read and written by buildFingerprint; any non-null value here is returned as is.
     */
    public static String fingerprint;

    /**
     * 得到一个可展示的设备指纹
     */
    public static synchronized String buildFingerprint() {
        // The method is synchronized, so concurrent first calls cannot both build and assign the
        // value.
        if (fingerprint != null) {
            return fingerprint;
        }
        StringBuilder sb = new StringBuilder(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        String release = Build.VERSION.RELEASE;
        // An empty release appends a toText piece in its place.
        if (release.length() > 0) {
            sb.append(release);
        } else {
            sb.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        sb.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        sb.append(Locale.getDefault().toString());
        sb.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        String model = Build.MODEL;
        if (model.length() > 0) {
            sb.append(model);
        }
        sb.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        String buildId = Build.ID;
        sb.append(buildId);
        sb.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));

        fingerprint = filterPrintable(sb.toString());
        return fingerprint;
    }

    /**
     * 取出字符串中可打印字符
     */
    public static String filterPrintable(String input) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            // Keeps only codes 32 through 126, so "a\tb" becomes "ab".
            if (ch >= 32 && ch <= 126) {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

}
