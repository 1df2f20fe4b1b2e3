/*
 * Records when the application's base context was attached and routes other privacy-initializer
 * lifecycle events. onBaseContextAttached stamps the elapsed realtime into the static baseUrl
 * holder, onAttributionComplete hands off to PrivacyInitializer.Setup.init, and
 * provideServiceRegistrant returns the AppBridge$1 registrant. The start time lives in one static
 * not-null delegate, so every PlayerCallback instance reads and writes the same value, and reading
 * it before the first write throws IllegalStateException. The remaining lifecycle callbacks are
 * empty.
 */
package app.lifecycle.gate.impl;

import android.app.Application;
import android.os.SystemClock;

import app.lifecycle.modules.PrivacyInitializer;
import app.data.model.AttributionInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import service.registry.core.api.ServiceRegistry;
import app.ui.dialog.ByteTextHelper;
/**
 * the implement class of {@link PrivacyInitializer}
 */
public final class AppBridge implements PrivacyInitializer {
    /**
     * Delegates.notNull keeps this unset until the first write, and only one instance exists for
     * the whole process.
     */
    public static final ReadWriteProperty<Object, Long> refreshObservable;


    public static final class PlayerCallback {
        public static final KProperty<Object>[] properties;

        static {
            KProperty[] propertyArray = new KProperty[1];
            // The reference is only passed as the KProperty argument to the delegate, which uses
            // it to name the property in its error message.
            MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppBridge.PlayerCallback.class),
                    ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                    ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            Reflection.mutableProperty1(reference);
            propertyArray[0] = reference;
            properties = propertyArray;
        }

        public PlayerCallback() {
        }

        public final long getStartTime() {
            // The stored value is boxed, so it is unboxed through Number; this throws
            // IllegalStateException if setStartTime has not run yet.
            return ((Number) getCache().getValue(this, properties[0])).longValue();
        }

        public final void setStartTime(long l) {
            getCache().setValue(this, properties[0], l);
        }

        public PlayerCallback(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final AppBridge.PlayerCallback baseUrl;

    public static final ReadWriteProperty getCache() {
        return refreshObservable;
    }

    /**
     * records the time at which the base context was attached
     */
    @Override
    public void onBaseContextAttached(Application application, boolean isInstalledOnExternalStorage, boolean isVivoPrivacyAgreementFeatureValid) {
        // elapsedRealtime is a monotonic clock counted from boot, so later differences against
        // this value are unaffected by wall-clock changes.
        baseUrl.setStartTime(SystemClock.elapsedRealtime());
    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean isVersionDebug) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {
    }

    @Override
    public void onAttributionComplete(Application application, AttributionInfo bridge, boolean isAgreedWhenApp) {
        PrivacyInitializer.Setup.init(this, application, bridge, isAgreedWhenApp);
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return AppBridge$1.INSTANCE;
    }

    static {
        ByteTextHelper.decode(new byte[]{}, new byte[]{});
        // Creating baseUrl before the delegate exists works because PlayerCallback only touches
        // getCache inside its getter and setter, not in its constructor.
        baseUrl = new AppBridge.PlayerCallback(null);
        refreshObservable = Delegates.INSTANCE.notNull();
    }
}
