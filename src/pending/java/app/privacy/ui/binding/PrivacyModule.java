package app.privacy.ui.binding;

import android.app.Application;

import app.lifecycle.modules.AttributionCallback;
import app.lifecycle.modules.PrivacyInitializer;

import app2.Keys.IntentHelpers.ByteTextHelper;

import KeyStrings.RegistrationResult;
import KeyStrings.common.callbacks.Callback2;
import KeyStrings.common.helpers.ObjectHelper;

import registry.core.service.api.ServiceRegistry;

public final class PrivacyModule
        implements PrivacyInitializer {

    static {
        // Runs once when the class is loaded; the returned text is not used.
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    @Override
    public Callback2<ServiceRegistry, RegistrationResult> provideServiceRegistrant() {
        return PrivacyInitializer.Setup.getListeners(this);
    }

    @Override
    public void onAttributionComplete(Application app, AttributionCallback callback, boolean inSeparateProcess) {
        PrivacyInitializer.Setup.init(this, app, callback, inSeparateProcess);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean hasPrivacyAgreed, boolean inSeparateProcess) {
        ObjectHelper.UNKNOWN_ERROR_CODE(application, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean inSeparateProcess) {
        ObjectHelper.UNKNOWN_ERROR_CODE(application, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onCreate(Application application, boolean hasPrivacyAgreed, boolean inSeparateProcess) {
        ObjectHelper.UNKNOWN_ERROR_CODE(application, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean inSeparateProcess) {
        ObjectHelper.UNKNOWN_ERROR_CODE(application, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }
}
