/*
 * Supplies a do-nothing ServiceRegistry callback as a Kotlin one-argument function, shared through
 * INSTANCE as the default registrant.
 */
package app.lifecycle.modules;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import service.registry.core.api.ServiceRegistry;

/**
 * 默认的空实现注册器。
 *
 * 为所有未显式提供注册器的模块提供统一的“默认行为”。
 */
public final class RegistrantInitializer extends Lambda<Unit> implements Function1<ServiceRegistry, Unit> {

    /** 提供全局共享的单例实例，用于空注册场景。 */
    public static final RegistrantInitializer INSTANCE = new RegistrantInitializer();

    public RegistrantInitializer() {
        // Arity 1 tells the Kotlin runtime this lambda takes one argument, matching Function1.
        super(1);
    }

    /**
     * 执行默认注册动作。
     *
     * 返回值固定为 {@link Unit#INSTANCE}。
     */
    @Override
    public Unit invoke(ServiceRegistry serviceRegistry) {
        // Delegates to registerServices, which is empty, so the registry is left untouched.
        registerServices(serviceRegistry);
        return Unit.INSTANCE;
    }

    /**
     * 默认实现的注册逻辑，不执行任何操作。
     */
    public final void registerServices(ServiceRegistry serviceRegistry) {
    }
}
