/*
 * Registers the shared AppEnv in a Registry's entry map under the AnnotationDao interface, so
 * lookups by that type find it.
 */
package app.core.common.startup.startup;

import java.util.concurrent.locks.Lock;

import app.core.common.lifecycle.AnnotationDao;

import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.internal.Intrinsics;

import runtime.common.common.common.Registry;

public final class CoroutineIntrinsics {
    // Publishes the shared AppEnv under AnnotationDao while holding the registry's lock.
    public static final void register(Registry registry) {
        Intrinsics.checkNotNullParameter(registry, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        AppEnv appEnv = AppEnv.baseUrl;
        // Skips registration when the static instance is null.
        if (appEnv != null) {
            Lock lock = registry.getLock();
            lock.lock();
            try {
                registry.getEntries().put(AnnotationDao.class, appEnv);
            } finally {
                lock.unlock();
            }
        }
    }
}
