package app2.Keys.IntentHelpers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import app.device.info.ContextProvider;

/** The app's own description that the report protocol's requests carry (app/codec/zip/util/AnnotationDao). */
public final class AppInfo {

    public static Context getContext() {
        return ContextProvider.getContext();
    }

    public static String getAppId() {
        return getContext().getPackageName();
    }

    public static String getAppVersion() {
        PackageInfo info = packageInfo();
        return info != null ? info.versionName : null;
    }

    public static int getVersionCode() {
        return ContextProvider.readVersionCode();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    private static PackageInfo packageInfo() {
        try {
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
