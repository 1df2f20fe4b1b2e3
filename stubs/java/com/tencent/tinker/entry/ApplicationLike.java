/*
 * Stand-in for Tinker's ApplicationLike (Tinker is not served by a registry). It holds what the
 * loading application hands over and gives back the application's own objects unchanged; the
 * app's subclasses override the lifecycle calls. No patch is ever loaded.
 */
package com.tencent.tinker.entry;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;

public abstract class ApplicationLike {
    private final Application application;
    private final int tinkerFlags;
    private final boolean tinkerLoadVerifyFlag;
    private final long applicationStartElapsedTime;
    private final long applicationStartMillisTime;
    private final Intent tinkerResultIntent;

    public ApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                           long applicationStartElapsedTime, long applicationStartMillisTime,
                           Intent tinkerResultIntent) {
        this.application = application;
        this.tinkerFlags = tinkerFlags;
        this.tinkerLoadVerifyFlag = tinkerLoadVerifyFlag;
        this.applicationStartElapsedTime = applicationStartElapsedTime;
        this.applicationStartMillisTime = applicationStartMillisTime;
        this.tinkerResultIntent = tinkerResultIntent;
    }

    public Application getApplication() {
        return application;
    }

    public long getApplicationStartElapsedTime() {
        return applicationStartElapsedTime;
    }

    public long getApplicationStartMillisTime() {
        return applicationStartMillisTime;
    }

    public AssetManager getAssets(AssetManager superFunction) {
        return superFunction;
    }

    public Context getBaseContext(Context superFunction) {
        return superFunction;
    }

    public ClassLoader getClassLoader(ClassLoader superFunction) {
        return superFunction;
    }

    public Resources getResources(Resources superFunction) {
        return superFunction;
    }

    public Object getSystemService(String name, Object superFunction) {
        return superFunction;
    }

    /** Meizu's night-mode hook; 0 leaves the system's choice alone. */
    public int mzNightModeUseOf() {
        return 0;
    }

    public void onBaseContextAttached(Context base) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onCreate() {
    }

    public void onLowMemory() {
    }

    public void onTerminate() {
    }

    public void onTrimMemory(int level) {
    }
}
