package app.gson.cache.info;

import android.os.Build;

import app2.Keys.IntentHelpers.AppInfo;

/** The device and app a purchase event comes from, in one line. */
public final class RuntimeInfo {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public String getSummary() {
            return Build.MODEL + " " + AppInfo.getOsVersion() + " " + AppInfo.getAppVersion();
        }
    }
}
