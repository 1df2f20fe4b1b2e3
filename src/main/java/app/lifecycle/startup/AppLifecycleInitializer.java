/*
 * Implements the PrivacyInitializer startup callbacks for the application. Each callback first
 * checks its Application argument with Intrinsics.checkNotNullParameter, which throws on null
 * before any further work runs. Only onBaseContextAttached installs anything: a CrashHandler
 * wrapping a CrashReporter bound to the app. Attribution completion and the service-registry
 * callback go to PrivacyInitializer.Setup, with this instance passed along.
 */
package app.lifecycle.startup;

import android.app.Application;

import app.cache3.CrashHandler;
import app.crash.handler.CrashReporter;
import app.data.model.AttributionInfo;
import app.lifecycle.modules.PrivacyInitializer;

import app.ui.dialog.ByteTextHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * 应用生命周期初始化器。
 * <p>
 * 实现 {@link PrivacyInitializer} 接口：各回调先检查参数，归因完成与服务注册
 * 交给接口的默认实现 {@code PrivacyInitializer.Setup}。
 */
public final class AppLifecycleInitializer implements PrivacyInitializer {

    static {
        // Result discarded; the call runs once when the class loads.
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    @Override
    public void onCreate(Application app, boolean isXiaomiUninitializedApp, boolean isPPS10AudioDelay) {
        // Only the null check runs here, so neither boolean flag changes what onCreate does.
        Intrinsics.checkNotNullParameter(app, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onBaseContextAttached(Application app, boolean isXiaomiUninitializedApp, boolean isPPS10AudioDelay) {
        // A null app throws at this check, so CrashHandler.install is never reached with a
        // reporter built from null.
        Intrinsics.checkNotNullParameter(app, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // crash capture from the start, in every process
        CrashHandler.install(new CrashReporter(app));
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean isXiaomiUninitializedApp) {
        // On a declined agreement, only the argument is checked and nothing else runs.
        Intrinsics.checkNotNullParameter(app, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPrivacyAgreementAgreed(Application app, boolean isXiaomiUninitializedApp) {
        // An accepted agreement also only checks the argument here.
        Intrinsics.checkNotNullParameter(app, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }

    /**
     * 渠道归因完成：检查参数后交给 {@code PrivacyInitializer.Setup} 的默认实现。
     */
    @Override
    public void onAttributionComplete(Application app, AttributionInfo callback,
                                      boolean isXiaomiUninitializedApp) {
        Intrinsics.checkNotNullParameter(app, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // Both arguments are checked first, so Setup.init gets a non-null app and AttributionInfo.
        Intrinsics.checkNotNullParameter(callback, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        PrivacyInitializer.Setup.init(this, app, callback, isXiaomiUninitializedApp);
    }

    /**
     * 提供服务注册回调，由 {@code PrivacyInitializer.Setup} 的默认实现生成。
     */
    @Override
    public kotlin.jvm.functions.Function1<service.registry.core.api.ServiceRegistry, Unit> provideServiceRegistrant() {
        // Each call hands this instance to Setup.getListeners and returns its result.
        return PrivacyInitializer.Setup.getListeners(this);
    }
}
