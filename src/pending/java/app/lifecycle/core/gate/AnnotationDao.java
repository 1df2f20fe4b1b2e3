/*
 * Declares a service exposing a load time and attribution info, and its Companion fetches the
 * registered implementation from the shared ServiceRegistry map while holding the registry lock.
 * Unlike a nullable lookup, getCallback throws ServiceNotFoundException naming the interface when
 * nothing usable is registered.
 */
package app.lifecycle.core.gate;

import androidx.annotation.AnyThread;

import java.util.concurrent.locks.Lock;

import app.core.core.AttributionInfo;
import registry.core.core.core.ServiceNotFoundException;
import registry.core.core.core.ServiceRegistry;

public interface AnnotationDao {
    Companion COMPANION = Companion.INSTANCE;

    long getLoadTime();

    AttributionInfo getCallback();

    /**
     * 获取{@link AnnotationDao}的全局单例对象
     */
    final class Companion {
        /**
         * the instance of {@link Companion}
         */
        public static final Companion INSTANCE = new Companion();

        /**
         * get the registered instance of {@link AnnotationDao}
         *
         * @return the registered instance of {@link AnnotationDao}
         * @throws ServiceNotFoundException if no instance is registered
         */
        @AnyThread
        public final AnnotationDao getCallback() {
            Lock lockMark;
            Lock lock = lockMark = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            AnnotationDao bridge;
            try {
                Object service = ServiceRegistry.INSTANCE.getMap().get(AnnotationDao.class);
                // A missing entry and an entry of the wrong type both become null here.
                bridge = service instanceof AnnotationDao ? (AnnotationDao) service : null;
            } finally {
                lockMark.unlock();
            }
            // The check runs after unlocking, so the exception is thrown without holding the
            // registry lock.
            if (bridge == null) {
                String serviceName = AnnotationDao.class.getName();
                throw new ServiceNotFoundException(serviceName);
            }
            return bridge;
        }
    }
}
