/*
 * Supplies the service registrant that AppBridge hands out: a singleton Kotlin one-argument
 * function that, given the registry, stores the GateModule launcher under the GateLauncher.Service
 * key, or does nothing when no launcher is set.
 */
package app.lifecycle.gate.impl;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import service.registry.core.api.ServiceRegistry;

/**
 * registers the current {@link GateModule.Launcher}, if any, in the {@link ServiceRegistry}
 */
public final class AppBridge$1 extends Lambda implements Function1 {
    public static final AppBridge$1 INSTANCE = new AppBridge$1();

    public AppBridge$1() {
        super(1);
    }

    public final void invoke(ServiceRegistry registry) {
        // The static is read once into a local, so the null check and the stored value refer to
        // the same object.
        GateModule.Launcher launcher = GateModule.launcher;
        if (launcher != null) {
            Lock lockMark;
            Lock lock = lockMark = registry.getLock();
            lock.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put(GateLauncher.Service.class, launcher);
            } finally {
                lockMark.unlock();
            }
        }

    }

    /**
     * Erased Function1 entry point: a non-ServiceRegistry argument fails the cast with
     * ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        this.invoke((ServiceRegistry) o);
        return Unit.INSTANCE;
    }

}
