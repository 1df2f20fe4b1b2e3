/*
 * Implements the AppEnv callbacks by passing attribution completion and the service-registrant
 * lookup to AppEnv.PrivacyInitializer, with this object as the environment. The base-context,
 * create and privacy-agreement callbacks have empty bodies, so they have no effect here.
 */
package app.delegate;

import android.app.Application;

import app.lifecycle.modules.AttributionInfo;
import app.lifecycle.modules.AppEnv;

import app.ui.dialog.ByteTextHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import services.core.runtime.registry.ServiceRegistry;

public final class AppInitializer implements AppEnv {
    static {
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    @Override
    public void onAttributionComplete(android.app.Application app, AttributionInfo info, boolean isMainProcess) {
        // Forwards the application, attribution data and main-process flag unchanged.
        AppEnv.PrivacyInitializer.init(this, app, info, isMainProcess);
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // The returned function receives the ServiceRegistry.
        return AppEnv.PrivacyInitializer.getListeners(this);
    }

    @Override
    public void onBaseContextAttached(android.app.Application app, boolean isMainProcess,boolean anObject) {
    }
    @Override
    public void onCreate(android.app.Application app, boolean isMainProcess,boolean anObject) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application app, boolean anObject) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean anObject) {
    }

}
