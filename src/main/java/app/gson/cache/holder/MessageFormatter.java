/*
 * A singleton with small helpers: it signs a parameter map with the current session's secret,
 * converts dp to pixels from the system display metrics, and checks for an available active
 * network.
 */
package app.gson.cache.holder;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

import java.util.Map;

import app.browser.chrome.SessionHolder;
import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class MessageFormatter {
    public final static MessageFormatter INSTANCE = new MessageFormatter();
    public final String sign(Map<String, String> params) {
        try {
            // Any exception from fetching the session or from signing is swallowed, and null is
            // returned.
            String salt = SessionHolder.Companion.getSession().getSecret();
            return AppClock.signParams(params, salt);
        } catch (Exception e) {
        }
        return null;
    }
    public final int dpToPx(float dpValue) {
        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float scale = displayMetrics.scaledDensity;
        // Adding 0.5 before truncation rounds non-negative results to the nearest pixel; for
        // example, 1.5 dp at scale 3.0 gives 4.5 + 0.5 = 5.
        return (int) ((dpValue * scale) + 0.5f);
    }

    public final boolean isNetworkAvailable(Context context) {
        Object systemService = context.getSystemService(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        // A null service makes Kotlin's check throw before the cast below is reached.
        Intrinsics.checkNotNull(systemService, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        NetworkInfo networkInfo = ((ConnectivityManager) systemService).getActiveNetworkInfo();
        // With no active network, or one reported unavailable, the result is false.
        return networkInfo != null && networkInfo.isAvailable();
    }

}
