/*
 * Defines the callbacks a module receives across app startup: onBaseContextAttached and onCreate
 * for the Application phases, agreed or disagreed privacy consent, attribution results, and a
 * provider of a service-registration function. Every callback has an empty default, so an
 * implementer overrides only the phases it cares about, and provideServiceRegistrant defaults to
 * the shared no-op RegistrantInitializer. The boolean pair is ordered differently in two
 * callbacks: onCreate takes consent then first launch, while onBaseContextAttached takes first
 * launch then consent. The nested helper repeats each default as a static method that takes the
 * receiver explicitly.
 */
package app.lifecycle.modules;

import app.data.model.AttributionInfo;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import service.registry.core.api.ServiceRegistry;

/**
 * 模块生命周期回调接口
 *
 * 包含 Application 生命周期、隐私协议、归因完成以及服务注册相关的回调，
 * 所有回调默认均为空实现。
 */
public interface AttributionLifecycle {

    /**
     * {@link android.app.Application#onCreate()} 阶段
     *
     * @param app {@link android.app.Application} 实例
     * @param isAgreedPrivacyAgreement 当前隐私协议是否已经同意
     * @param isFirstLaunch 是否是首次启动
     */
    default void onCreate(Application app,
                          boolean isAgreedPrivacyAgreement,
                          boolean isFirstLaunch) {
        // 默认空实现，只关心部分阶段时可以按需覆写即可
    }

    /**
     * attachBaseContext 阶段（Context 已经 attach）
     *
     * @param app {@link android.app.Application} 实例
     * @param isFirstLaunch 是否是首次启动
     * @param isAgreedPrivacyAgreement 当前隐私协议是否已经同意
     */
    default void onBaseContextAttached(Application app,
                          boolean isFirstLaunch,
                          boolean isAgreedPrivacyAgreement) {
        // 默认空实现，只关心部分阶段时可以按需覆写即可
    }

    /**
     * 在用户同意隐私协议之后触发
     */
    default void onPrivacyAgreementAgreed(Application app, boolean isFirstLaunch) {
        // 默认空实现，具体策略由子类覆写
    }

    /**
     * 在 Application onCreate 阶段用户“不同意”隐私协议时触发
     */
    default void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean isFirstLaunch) {
    }

    /**
     * 在拿到归因数据后调用。
     *
     * @param app         {@link android.app.Application} 实例
     * @param info        当前拿到的归因信息
     * @param isFirstLaunch 是否是首次启动
     */
    default void onAttributionComplete(Application app,
                                       AttributionInfo info,
                                       boolean isFirstLaunch) {
        // 默认空实现，只关心部分阶段时可以按需覆写即可
    }

    /**
     * 提供服务注册回调。
     *
     * 默认实现返回 {@link RegistrantInitializer}，空注册即可。
     */
    default Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // Returns the one shared instance rather than a new object per module, so every module
        // that keeps this default gets the same function, and invoking it with a registry does
        // nothing and yields Unit.
        return RegistrantInitializer.INSTANCE;
    }

    /**
     * 各回调的默认实现。
     */
    final class AttributionLifecycleHelper {

        /** 提供默认的登记器，默认无动作。 */
        public static Function1<ServiceRegistry, Unit> getServiceRegistrant(AttributionLifecycle receiver) {
            // Ignores the receiver and returns the shared no-op registrant; it does not call
            // receiver.provideServiceRegistrant(), so an override on the receiver is not reflected
            // here. The dispatch methods below likewise never call the receiver's callbacks and do
            // nothing.
            return RegistrantInitializer.INSTANCE;
        }

        /** onCreate 的默认实现，无动作。 */
        public static void dispatchCreate(AttributionLifecycle receiver,
                                          Application app,
                                          boolean isAgreedPrivacyAgreement,
                                          boolean isFirstLaunch) {
        }

        /** onBaseContextAttached 的默认实现，无动作。 */
        public static void dispatchBaseContextAttached(AttributionLifecycle receiver,
                                          Application app,
                                                      boolean isFirstLaunch,
                                          boolean isAgreedPrivacyAgreement) {
        }

        /** onPrivacyAgreementAgreed 的默认实现，无动作。 */
        public static void dispatchPrivacyAgreed(AttributionLifecycle receiver,
                                                 Application app,
                                                 boolean isFirstLaunch) {
        }

        /** onPrivacyAgreementDisagreedWhenApplicationOnCreate 的默认实现，无动作。 */
        public static void dispatchPrivacyDisagreed(AttributionLifecycle receiver,
                                                    Application app,
                                                    boolean isFirstLaunch) {
        }

        /** onAttributionComplete 的默认实现，无动作。 */
        public static void dispatchAttributionComplete(AttributionLifecycle receiver,
                                                       Application app,
                                                       AttributionInfo attribution,
                                                       boolean isFirstLaunch) {
        }
    }

}
