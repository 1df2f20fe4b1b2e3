/*
 * Static wrapper over two SharedPreferences files, both opened through PrefsStore with the
 * application context: the main file named by sharedKey and a backup file whose name is built on
 * each call. Each put method takes a fresh editor, writes one value and calls apply(), so every
 * call is stored on its own. Get methods read with a caller default. putIntTo is the exception: it
 * leaves applying to the caller so that several values can share one editor.
 */
package app.settings.store.prefs;

import android.content.SharedPreferences;

import app.device.info.ContextProvider;
import app.gson.cache.holder.PrefsStore;
import app.ui.dialog.ByteTextHelper;

public class AppClock {
    /**
     * Computed once when the class loads; getPrefs passes this name to PrefsStore on every call.
     */
    public static final String sharedKey = ByteTextHelper.toText(new byte[]{}, new byte[]{}) + ByteTextHelper.toText(new byte[]{}, new byte[]{});

    public static SharedPreferences getPrefs() { return PrefsStore.prefs(ContextProvider.getContext(), sharedKey); }

    public static SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    public static void putBoolean(String key, boolean val) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(key, val);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getBoolean already sees the value.
        editor.apply();
    }

    public static boolean getBoolean(String key, boolean defVal) {
        return getPrefs().getBoolean(key, defVal);
    }

    // Editor for a second preferences file, kept apart from the main one
    public static SharedPreferences.Editor getBackupEditor() {
        // Unlike sharedKey, the name is rebuilt on each call rather than kept in a field.
        return PrefsStore.prefs(ContextProvider.getContext(), ByteTextHelper.toText(new byte[]{}, new byte[]{})).edit();
    }

    public static SharedPreferences getBackupPrefs() {
        return PrefsStore.prefs(ContextProvider.getContext(), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }

    public static void putBooleanBackup(String key, boolean val) {
        SharedPreferences.Editor editor = getBackupEditor();
        editor.putBoolean(key, val);
        editor.apply();
    }

    public static boolean getBooleanBackup(String key, boolean defVal) {
        return getBackupPrefs().getBoolean(key, defVal);
    }

    public static void putInt(String key, int val) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(key, val);
        editor.apply();
    }

    public static int getInt(String key, int defVal) {
        return getPrefs().getInt(key, defVal);
    }

    public static void putLong(String key, long val) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong(key, val);
        editor.apply();
    }

    public static void putLongBackup(String key, long val) {
        SharedPreferences.Editor editor = getBackupEditor();
        editor.putLong(key, val);
        editor.apply();
    }

    public static long getLong(String key, long defVal) {
        return getPrefs().getLong(key, defVal);
    }

    public static long getLongBackup(String key, long defVal) {
        return getBackupPrefs().getLong(key, defVal);
    }

    // Puts the value without applying; the caller applies the editor
    public static void putIntTo(String key, int val, SharedPreferences.Editor editor) {
        // The value is saved only if the caller later calls apply() or commit() on this same
        // editor, for example one obtained from getEditor().
        editor.putInt(key, val);
    }
}
