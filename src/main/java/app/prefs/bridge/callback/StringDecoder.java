package app.prefs.bridge.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.gson.cache.holder.PrefsStore;

// Reads and writes the named preference files that PrefsRelay serves to other processes.
public final class StringDecoder {

    public static void putString(Context context, String prefsName, String key, String value) {
        PrefsStore.prefs(context, prefsName).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String prefsName, String key, int value) {
        PrefsStore.prefs(context, prefsName).edit().putInt(key, value).apply();
    }

    public static void putLong(Context context, String prefsName, String key, long value) {
        PrefsStore.prefs(context, prefsName).edit().putLong(key, value).apply();
    }

    public static void putFloat(Context context, String prefsName, String key, float value) {
        PrefsStore.prefs(context, prefsName).edit().putFloat(key, value).apply();
    }

    public static void putBoolean(Context context, String prefsName, String key, boolean value) {
        PrefsStore.prefs(context, prefsName).edit().putBoolean(key, value).apply();
    }

    // Writes the flag at once and tells whether it was stored
    public static boolean updateFlag(Context context, String prefsName, String key, boolean value) {
        return PrefsStore.prefs(context, prefsName).edit().putBoolean(key, value).commit();
    }

    public static void putStringList(Context context, String prefsName, String key, Set<String> values) {
        PrefsStore.prefs(context, prefsName).edit().putStringSet(key, values).apply();
    }

    public static void remove(Context context, String prefsName, String key) {
        PrefsStore.prefs(context, prefsName).edit().remove(key).apply();
    }

    public static void clear(Context context, String prefsName) {
        PrefsStore.prefs(context, prefsName).edit().clear().apply();
    }

    public static boolean hasKey(Context context, String prefsName, String key) {
        return PrefsStore.prefs(context, prefsName).contains(key);
    }

    public static void putMap(Context context, String prefsName, Map map) {
        SharedPreferences.Editor editor = PrefsStore.prefs(context, prefsName).edit();
        for (Object entry : map.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            put(editor, String.valueOf(e.getKey()), e.getValue());
        }
        editor.apply();
    }

    public static void putBundle(Context context, String prefsName, Bundle bundle) {
        SharedPreferences.Editor editor = PrefsStore.prefs(context, prefsName).edit();
        for (String key : bundle.keySet()) {
            put(editor, key, bundle.get(key));
        }
        editor.apply();
    }

    public static void put(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof List || value instanceof Set) {
            Set<String> set = new HashSet<>();
            for (Object item : (Iterable) value) {
                set.add(String.valueOf(item));
            }
            editor.putStringSet(key, set);
        }
    }

    public static String getString(Context context, String prefsName, String key, String defValue) {
        return PrefsStore.prefs(context, prefsName).getString(key, defValue);
    }

    public static int getInt(Context context, String prefsName, String key, int defValue) {
        return PrefsStore.prefs(context, prefsName).getInt(key, defValue);
    }

    public static long getLong(Context context, String prefsName, String key, long defValue) {
        return PrefsStore.prefs(context, prefsName).getLong(key, defValue);
    }

    public static float getFloat(Context context, String prefsName, String key, float defValue) {
        return PrefsStore.prefs(context, prefsName).getFloat(key, defValue);
    }

    public static Set<String> getStringSet(Context context, String prefsName, String key) {
        return PrefsStore.prefs(context, prefsName).getStringSet(key, null);
    }

    public static Map<String, ?> getMap(Context context, String prefsName) {
        return PrefsStore.prefs(context, prefsName).getAll();
    }

}
