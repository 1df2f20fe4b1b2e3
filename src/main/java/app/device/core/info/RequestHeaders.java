package app.device.core.info;

import android.content.Context;
import android.content.SharedPreferences;

import app.bridge.core.util.AppUtils;
import app.gson.cache.holder.PrefsStore;

public class RequestHeaders {
    // Allows up to limit requests a day
    public static boolean isAllowed(Context context, int limit) {
        return countToday(context, "requests", limit);
    }

    // Counts today's calls under name, allowing them while fewer than limit were counted
    static boolean countToday(Context context, String name, int limit) {
        SharedPreferences prefs = PrefsStore.prefs(context, "limits");
        int count = AppUtils.INSTANCE.isSameDay(prefs.getLong(name + "Time", 0)) ? prefs.getInt(name, 0) : 0;
        if (count >= limit) return false;
        prefs.edit().putLong(name + "Time", System.currentTimeMillis()).putInt(name, count + 1).apply();
        return true;
    }
}
