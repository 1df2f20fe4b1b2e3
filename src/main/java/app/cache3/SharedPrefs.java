package app.cache3;

import android.content.Context;

import app.gson.cache.holder.PrefsStore;

public class SharedPrefs {
    public static final String PREFS_NAME = "crash_report";
    public static final String KEY_STORED_TIME = "stored_time";

    // The stored time in milliseconds (0 when none): cached crash files older than it are cleared
    public static long getStoredLong(Context context) {
        return PrefsStore.prefs(context, PREFS_NAME).getLong(KEY_STORED_TIME, 0L);
    }
}
