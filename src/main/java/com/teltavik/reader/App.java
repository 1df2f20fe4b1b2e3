package com.teltavik.reader;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.teltavik.fread.R;
import com.tencent.tinker.entry.ApplicationLike;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.LogConfig;
import app.ui.dialog.sheet.StringDecoder;
import app.ui.privacy.PopupDialog;
import java.util.concurrent.locks.Lock;
import remote.core.HostManager;
import service.registry.core.api.ServiceRegistry;

/**
 * The application's own lifecycle, handed every call of the application by
 * {@link com.teltavik.fread.TinkerApplicationLikeImpl}.
 */
public final class App extends ApplicationLike {
    public App(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
               long applicationStartElapsedTime, long applicationStartMillisTime,
               Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag,
                applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.setApp(getApplication());
        HostManager.getInstance().setHost(getApplication().getString(R.string.api_base_url));
        LogConfig.setDebug((getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // the splash looks up the privacy consent dialog's factory here
        Lock lock = ServiceRegistry.INSTANCE.getLock();
        lock.lock();
        try {
            ServiceRegistry.INSTANCE.getServices().put(PopupDialog.DialogFactory.class, StringDecoder.baseUrl);
        } finally {
            lock.unlock();
        }
    }
}
