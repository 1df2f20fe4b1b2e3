/*
 * Keeps timing, counter and enabled-flag values through AppClock, using keys built by
 * ByteTextHelper, some prefixed with DownloadLauncher.getPrefix(). The enabled flag is cached in
 * memory: getEnabled reads the backup file only until loaded is set, then returns the cached
 * value. setEnabled always updates the cache but writes to disk only when
 * ContextProvider.isEnabled() is true. Both flag methods are synchronized so the load-once check
 * and the cache update cannot interleave.
 */
package app.settings.store.prefs;

import android.content.SharedPreferences;

import app.device.info.ContextProvider;
import app.device.core.info.DownloadLauncher;
import app.ui.dialog.ByteTextHelper;

public class FunctionReference {
    // In-memory copy of the enabled flag and whether it has been read yet
    public static boolean cached = true;
    public static boolean loaded;
    public static long getFirstTime() {
        return AppClock.getLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0);
    }

    public static void setFirstTime(long time) {
        AppClock.putLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), time);
    }

    public synchronized static void setEnabled(boolean yes) {
        // When this is false the new value lives only in the static fields, and after a restart
        // getEnabled reads the stored value instead.
        if(ContextProvider.isEnabled()) {
            AppClock.putBooleanBackup(ByteTextHelper.toText(new byte[]{}, new byte[]{}), yes);
        }
        cached = yes;
        // Marking the flag as loaded stops a later getEnabled from overwriting this value with
        // what is on disk.
        loaded = true;
    }

    public static long getExpiry() {
        return AppClock.getLongBackup(DownloadLauncher.getPrefix() + ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0);
    }

    public static void setExpiry(long expiry) {
        AppClock.putLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), expiry);
    }

    public synchronized static boolean getEnabled() {
        if(!loaded) {
            // The default of true matches the field initializer, so a flag that was never written
            // reads as enabled.
            cached = AppClock.getBooleanBackup(ByteTextHelper.toText(new byte[]{}, new byte[]{}), true);
            loaded = true;
        }
        return cached;
    }

    public static void incrementCounter() {
        SharedPreferences.Editor editor = AppClock.getBackupEditor();
        // Writes getExpiry() + 1 into the backup file with its own editor; for example, a read of
        // 4 stores 5.
        editor.putLong(DownloadLauncher.getPrefix() + ByteTextHelper.toText(new byte[]{}, new byte[]{}), getExpiry() + 1);
        editor.apply();
    }

    public static int getCount() {
        return AppClock.getInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0);
    }

    public static void setCount(int inc) {
        AppClock.putInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}), inc);
    }

    public static long getLastTime() {
        return AppClock.getLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 0);
    }
}
