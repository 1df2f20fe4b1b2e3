/*
 * Joins the lifecycle callbacks, initializer collection, consent checking and attribution lookup
 * into one interface that a module can implement. It declares no members of its own, so
 * implementers still owe collect() and getAttribution(Context) along with the other inherited
 * abstract methods. The nested helper forwards each static call to the matching Collector or
 * AttributionLifecycle helper, so its results are the same empty list, the shared no-op registrant
 * and no-op dispatches.
 */
package app.lifecycle.modules;

import app.data.model.AttributionInfo;

import android.app.Application;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import service.registry.core.api.ServiceRegistry;

/**
 * 聚合 {@link AttributionLifecycle}、{@link Collector}、
 * {@link PrivacyChecker} 以及 {@link AttributionProvider} 能力的组合型接口。
 */
public interface ExtendedLifecycle extends AttributionLifecycle, Collector, PrivacyChecker, AttributionProvider {

    /**
     * 默认实现，委托给 {@link Collector.CollectorHelper} 与 {@link AttributionLifecycle.AttributionLifecycleHelper}。
     */
    final class ExtendedLifecycleHelper {

        public static List<PrivacyInitializer> collectRegistrants(ExtendedLifecycle receiver) {
            // The receiver passes as a Collector by widening; receiver.collect() is never
            // consulted, so the result is always the empty fallback.
            return Collector.CollectorHelper.collectAll(receiver);
        }

        public static Function1<ServiceRegistry, Unit> getServiceRegistrant(ExtendedLifecycle receiver) {
            // Yields the same shared RegistrantInitializer.INSTANCE; any provideServiceRegistrant
            // override on the receiver is bypassed.
            return AttributionLifecycleHelper.getServiceRegistrant(receiver);
        }

        public static void dispatchCreate(ExtendedLifecycle receiver,
                                          Application app,
                                          boolean isAgreedPrivacyAgreement,
                                          boolean isFirstLaunch) {
            // Flags are forwarded in the order onCreate declares them: consent first, then first
            // launch.
            AttributionLifecycle.AttributionLifecycleHelper.dispatchCreate(receiver, app, isAgreedPrivacyAgreement, isFirstLaunch);
        }

        public static void dispatchBaseContextAttached(ExtendedLifecycle receiver,
                                          Application app,
                                          boolean isAgreedPrivacyAgreement,
                                          boolean isFirstLaunch) {
            // Does nothing; the receiver's onBaseContextAttached is not invoked.
            AttributionLifecycle.AttributionLifecycleHelper.dispatchBaseContextAttached(receiver, app, isAgreedPrivacyAgreement, isFirstLaunch);
        }

        public static void dispatchPrivacyAgreed(ExtendedLifecycle receiver,
                                                 Application app,
                                                 boolean isFirstLaunch) {
            AttributionLifecycle.AttributionLifecycleHelper.dispatchPrivacyAgreed(receiver, app, isFirstLaunch);
        }

        public static void dispatchPrivacyDisagreed(ExtendedLifecycle receiver,
                                                    Application app,
                                                    boolean isFirstLaunch) {
            AttributionLifecycle.AttributionLifecycleHelper.dispatchPrivacyDisagreed(receiver, app, isFirstLaunch);
        }

        public static void dispatchAttributionComplete(ExtendedLifecycle receiver,
                                                       Application app,
                                                       AttributionInfo attribution,
                                                       boolean isFirstLaunch) {
            // No-op; the attribution object is neither read nor stored, so null is accepted here.
            AttributionLifecycle.AttributionLifecycleHelper.dispatchAttributionComplete(receiver, app, attribution, isFirstLaunch);
        }
    }

}
