package app.common.store.values;

import android.content.Context;
import android.content.pm.PackageManager;

import app.bridge.core.util.AppUtils;

// The suffix of the app's summary: the version name that is running
public final class SuffixProvider {
    public static String getSuffix() {
        Context context = AppUtils.getApp();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
