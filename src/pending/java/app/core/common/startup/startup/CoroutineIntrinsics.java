package app.core.common.startup.startup;

import java.util.concurrent.locks.Lock;

import app.core.common.lifecycle.AnnotationDao;

import app2.KeyStrings.core.ByteTextHelper;

import KeyStrings.util.checks.ObjectHelper;

import runtime.common.common.common.Registry;

public final class CoroutineIntrinsics {
    // Publishes the shared AppEnv under AnnotationDao while holding the registry's lock.
    public static final void register(Registry registry) {
        ObjectHelper.verify(registry, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        AppEnv appEnv = AppEnv.baseUrl;
        if (appEnv != null) {
            Lock lock = registry.getLock();
            lock.lock();
            try {
                Registry.shared.getEntries().put(AnnotationDao.class, appEnv);
            } finally {
                lock.unlock();
            }
        }
    }
}
