package app.lifecycle.core.gate;

import android.app.Activity;

import java.util.concurrent.locks.Lock;

import service.registry.core.api.ServiceRegistry;

public interface AppEnv {
    Codec CODEC = Codec.instance;

    boolean checkActivity(Activity activity);

    boolean isAgreed();

    final class Codec {
        /**
         * the instance of {@link Codec}
         */
        public static final Codec instance = new Codec();

        /**
         * get the registered instance of {@link AppEnv}
         *
         * @return the registered instance of {@link AppEnv}, or null if none is registered
         */
        public final AppEnv getInstance() {
            Lock lockMark;
            Lock lock = lockMark = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                Object service = ServiceRegistry.INSTANCE.getMap().get(AppEnv.class);
                return service instanceof AppEnv ? (AppEnv) service : null;
            } finally {
                lockMark.unlock();
            }
        }
    }
}
