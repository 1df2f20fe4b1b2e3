package app.cache.storage.prefs;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.device.info.ContextProvider;
import app.gson.cache.holder.PrefsStore;

// The preferences store that SharedPrefsMigrator fills from the legacy preference files.
public class CacheHelper {

    private static SharedPreferences prefs() {
        return PrefsStore.prefs(ContextProvider.getContext(), "cache");
    }

    public static long parseLong(String key, long defVal) {
        return prefs().getLong(key, defVal);
    }

    public static void putLongValue(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putValue(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean hasKey(String key) {
        return prefs().contains(key);
    }

    public static void setUniqueId(String id) {
        putValue("uniqueId", id);
    }

    public static void putNonNull(String value) {
        if (value != null) putValue("nonNull", value);
    }

    public static void saveIfNotEmpty(String value) {
        if (!TextUtils.isEmpty(value)) putValue("saved", value);
    }

    public static void putStringSafe(String channel) {
        putValue("channel", channel == null ? "" : channel);
    }

    public static void putStringAlways(String value) {
        putValue("legacyId", value);
    }

    // Set once the stored install time differs from the package's: the app was updated
    public static void putBoolean(boolean updated) {
        prefs().edit().putBoolean("updated", updated).apply();
    }

    public static void putSnapshot(String day, long record, long time) {
        prefs().edit().putString("day", day).putLong("dayRecord", record).putLong("dayTime", time).apply();
    }

    public static void addRecentItem(String item) {
        Set<String> recent = new HashSet<>(prefs().getStringSet("recent", new HashSet<>()));
        recent.add(item);
        prefs().edit().putStringSet("recent", recent).apply();
    }

    public static List<String> getRecentList() {
        return new ArrayList<>(prefs().getStringSet("recent", new HashSet<>()));
    }

    public static void saveList(List<String> list) {
        prefs().edit().putStringSet("list", new HashSet<>(list)).apply();
    }
}
