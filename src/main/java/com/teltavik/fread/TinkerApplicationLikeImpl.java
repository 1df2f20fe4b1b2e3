/*
 * Forwards the Tinker ApplicationLike callbacks for this application to an App instance built from
 * the same constructor arguments. The superclass is still initialised with those arguments, but
 * every override here returns or calls the delegate's result, so none of them reads the state held
 * by this object's own superclass. Lifecycle events (base context attachment, creation,
 * configuration changes, memory trimming, termination) all reach the delegate, and so do lookups
 * for assets, resources, the class loader, system services and start times.
 */
package com.teltavik.fread;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.teltavik.reader.App;
import com.tencent.tinker.entry.ApplicationLike;

@Keep
public final class TinkerApplicationLikeImpl extends ApplicationLike {
    /**
     * Set once in the constructor and never reassigned, so every forwarded call reaches the same
     * App instance for the life of this object.
     */
    @NonNull
    public final ApplicationLike delegate;

    public TinkerApplicationLikeImpl(Application application, int tinkerFlags,
                                      boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime,
                                      long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag,
                applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
        // The delegate gets exactly the arguments given to the superclass, so its Tinker flags,
        // result intent and start times match the values this object was built with.
        delegate = new App(application, tinkerFlags, tinkerLoadVerifyFlag,
                applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public Application getApplication() {
        return delegate.getApplication();
    }

    @Override
    public long getApplicationStartElapsedTime() {
        return delegate.getApplicationStartElapsedTime();
    }
    @Override
    public long getApplicationStartMillisTime() {
        return delegate.getApplicationStartMillisTime();
    }

    /**
     * The superFunction argument is passed on unchanged, which leaves the delegate to decide what
     * to return.
     */
    @Override
    public AssetManager getAssets(AssetManager superFunction) {
        return delegate.getAssets(superFunction);
    }

    @Override
    public Context getBaseContext(Context superFunction) {
        return delegate.getBaseContext(superFunction);
    }

    @Override
    public ClassLoader getClassLoader(ClassLoader superFunction) {
        return delegate.getClassLoader(superFunction);
    }

    @Override
    public Resources getResources(Resources superFunction) {
        return delegate.getResources(superFunction);
    }

    @Override
    public Object getSystemService(String name, Object superFunction) {
        return delegate.getSystemService(name,superFunction);
    }

    @Override
    public int mzNightModeUseOf() {
        return delegate.mzNightModeUseOf();
    }

    @Override
    public void onBaseContextAttached(Context base) {
        delegate.onBaseContextAttached(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        delegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        delegate.onCreate();
    }

    @Override
    public void onLowMemory() {
        delegate.onLowMemory();
    }

    @Override
    public void onTerminate() {
        delegate.onTerminate();
    }

    /**
     * The level is passed on as received, with no filtering, so the delegate sees every trim level
     * the platform reports.
     */
    @Override
    public void onTrimMemory(int level) {
        delegate.onTrimMemory(level);
    }

}
