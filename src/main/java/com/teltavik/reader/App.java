package com.teltavik.reader;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.teltavik.fread.R;
import com.tencent.tinker.entry.ApplicationLike;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.LogConfig;
import app.data.model.AttributionInfo;
import app.init.config.DomainInitializer;
import app.lifecycle.gate.ResourceProvider;
import app.lifecycle.gate.StartupDelegate;
import app.lifecycle.gate.TextProvider;
import app.lifecycle.gate.TitleProvider;
import app.lifecycle.gate.impl.AppBridge;
import app.lifecycle.modules.ExtendedLifecycle;
import app.lifecycle.modules.ModuleAggregator;
import app.lifecycle.modules.PrivacyInitializer;
import app.lifecycle.startup.AppLifecycleInitializer;
import app.privacy.ui.binding.PrivacyModule;
import app.ui.privacy.PrivacyPreferences;
import com.teltavik.reader.spi.AppVariants;
import app.ui.dialog.sheet.AnnotationDao;
import app.ui.dialog.sheet.StringDecoder;
import app.ui.privacy.PopupDialog;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.Lock;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import remote.core.HostManager;
import service.registry.core.api.ServiceRegistry;

/**
 * The application's own lifecycle, handed every call of the application by
 * {@link com.teltavik.fread.TinkerApplicationLikeImpl}. It hands the start-up modules to a
 * {@link ModuleAggregator}, which runs their "privacy agreed" calls once the consent is given.
 */
public final class App extends ApplicationLike implements ExtendedLifecycle {
    public final ModuleAggregator<App> modules = new ModuleAggregator<>(this);

    public App(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
               long applicationStartElapsedTime, long applicationStartMillisTime,
               Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag,
                applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // the crash reporter, made while the modules attach, reads its stored config through the app
        AppUtils.setApp(getApplication());
        // the app's names, icon, colour and texts, which the modules look up through the gate's providers
        Lock lock = ServiceRegistry.INSTANCE.getLock();
        lock.lock();
        try {
            ServiceRegistry.INSTANCE.getServices().put(ResourceProvider.class, AnnotationDao.INSTANCE);
            ServiceRegistry.INSTANCE.getServices().put(TextProvider.class, AnnotationDao.INSTANCE);
            ServiceRegistry.INSTANCE.getServices().put(TitleProvider.class, AnnotationDao.INSTANCE);
        } finally {
            lock.unlock();
        }
        modules.attachModules(base, getApplication());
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
        modules.initialize(getApplication());
    }

    /** The start-up modules; the app itself (and its variant) comes last. */
    @Override
    public List<PrivacyInitializer> collect() {
        return Arrays.asList(new AppBridge(), new AppLifecycleInitializer(), new StartupDelegate(), new PrivacyModule());
    }

    @Override
    public boolean isPrivacyAgreementAgreed(Context context) {
        return PrivacyPreferences.INSTANCE.isPrivacyAgreementAgreed(context);
    }

    /** No attribution SDK answers here: the attribution comes later through ValueObservable. */
    @Override
    public AttributionInfo getAttribution(Context context) {
        return null;
    }

    @Override
    public void onBaseContextAttached(Application app, boolean isMainProcess, boolean isPrivacyAgreed) {
        AppVariants variants = AppVariants.Companion.getOrNull();
        if (variants != null) variants.onBaseContextAttached(app, isMainProcess, isPrivacyAgreed);
    }

    @Override
    public void onCreate(Application app, boolean isMainProcess, boolean isPrivacyAgreed) {
        AppVariants variants = AppVariants.Companion.getOrNull();
        if (variants != null) variants.onCreate(app, isMainProcess, isPrivacyAgreed);
    }

    @Override
    public void onPrivacyAgreementAgreed(Application app, boolean isMainProcess) {
        // the analytics SDK starts once the consent is given, with the app's description
        sdk.init.lifecycle.modules.provider.AppEnv.EXTRA_ID.init(app);
        // and the VIP SDK's entry gets the app's configuration, which its page needs to open
        DomainInitializer.INSTANCE.init();
        AppVariants variants = AppVariants.Companion.getOrNull();
        if (variants != null) variants.onPrivacyAgreementAgreed(app, isMainProcess);
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean isMainProcess) {
        AppVariants variants = AppVariants.Companion.getOrNull();
        if (variants != null) variants.onPrivacyAgreementDisagreedWhenApplicationOnCreate(app, isMainProcess);
    }

    @Override
    public void onAttributionComplete(Application app, AttributionInfo info, boolean isMainProcess) {
        AppVariants variants = AppVariants.Companion.getOrNull();
        if (variants != null) variants.onAttributionComplete(app, info, isMainProcess);
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        AppVariants variants = AppVariants.Companion.getOrNull();
        return variants != null ? variants.provideServiceRegistrant() : ExtendedLifecycleHelper.getServiceRegistrant(this);
    }
}
