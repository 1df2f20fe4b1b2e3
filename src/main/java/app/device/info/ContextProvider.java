package app.device.info;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.bridge.core.util.AppUtils;

// The application and the app-wide values that the preference stores ask for.
public class ContextProvider {

    public static boolean isReady() {
        return AppUtils.app != null;
    }

    public static Context getContext() {
        return AppUtils.getApp();
    }

    // True in the main process, the one that writes the shared preference files
    public static boolean isEnabled() {
        return AppUtils.INSTANCE.isEnabled();
    }

    // When this package was installed or last updated
    public static long getTimestamp() {
        return AppUtils.INSTANCE.getLastUpdateTime();
    }

    // Drops the cached update time; the next getTimestamp reads it again
    public static void refresh() {
        AppUtils.INSTANCE.setLastUpdateTime(0);
    }

    // A value of the manifest's application meta-data
    public static String getString(String key, String defVal) {
        Context context = getContext();
        try {
            Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return data == null ? defVal : data.getString(key, defVal);
        } catch (PackageManager.NameNotFoundException e) {
            return defVal;
        }
    }
}
