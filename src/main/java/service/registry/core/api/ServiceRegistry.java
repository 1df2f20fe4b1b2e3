package service.registry.core.api;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The app's service registry: each service is kept under the interface it implements,
 * put and looked up while holding {@link #getLock()}.
 */
public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    public final ReentrantLock lock = new ReentrantLock();
    public final Map<Class<?>, Object> services = new HashMap<>();

    public final Lock getLock() {
        return lock;
    }

    public final Map<Class<?>, Object> getServices() {
        return services;
    }

    public final Map<Class<?>, Object> getMap() {
        return services;
    }
}
