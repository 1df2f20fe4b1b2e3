/*
 * Implements the PrivacyInitializer lifecycle callbacks for this module. Building the
 * service-registry registrant and handling attribution completion are both passed to
 * PrivacyInitializer.Setup, with this instance as the first argument. The base-context, create,
 * agreed and disagreed callbacks only check that the Application argument is non-null and ignore
 * their flags.
 */
package app.privacy.ui.binding;

import android.app.Application;

import app.data.model.AttributionInfo;
import app.lifecycle.modules.PrivacyInitializer;

import app.ui.dialog.ByteTextHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import service.registry.core.api.ServiceRegistry;

public final class PrivacyModule
        implements PrivacyInitializer {

    static {
        // Runs once when the class is loaded; the returned text is not used.
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // Setup builds the registrant function from this instance; this method registers nothing
        // itself.
        return PrivacyInitializer.Setup.getListeners(this);
    }

    @Override
    public void onAttributionComplete(Application app, AttributionInfo callback, boolean inSeparateProcess) {
        // The application, attribution info and process flag pass through unchanged, so Setup
        // alone decides what attribution completion triggers.
        PrivacyInitializer.Setup.init(this, app, callback, inSeparateProcess);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean hasPrivacyAgreed, boolean inSeparateProcess) {
        // checkNotNullParameter throws NullPointerException when application is null, naming the
        // parameter with the helper's text; otherwise the callback does nothing.
        Intrinsics.checkNotNullParameter(application, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean inSeparateProcess) {
        Intrinsics.checkNotNullParameter(application, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onCreate(Application application, boolean hasPrivacyAgreed, boolean inSeparateProcess) {
        Intrinsics.checkNotNullParameter(application, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean inSeparateProcess) {
        Intrinsics.checkNotNullParameter(application, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }
}
