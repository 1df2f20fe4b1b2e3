/*
 * Thin helpers over Android SharedPreferences that look up the named file again on every call.
 * Writes go through apply, which updates memory at once and reaches disk asynchronously.
 */
package app.gson.cache.holder;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    public static String PREF_NAME;
    public static String PREF_KEY;
    public static String PREF_DEFAULT;

    public static SharedPreferences.Editor editor(Context context, String name) {
        return prefs(context,name).edit();
    }

    public static SharedPreferences prefs(Context context, String name) {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(name, 0);
    }

    public static String getString(String nameSpace, Context context, String key, String defVal) {
        return prefs(context, nameSpace).getString(key, defVal);
    }

    public static void putString(String nameSpace, Context context, String key, String value) {
        editor(context, nameSpace).putString(key, value).apply();
    }

    /**
     * A key stored with another type makes getInt throw ClassCastException instead of returning
     * defVal.
     */
    public static int getInt(String nameSpace, Context context, String key, int defVal) {
        return prefs(context, nameSpace).getInt(key, defVal);
    }
}
