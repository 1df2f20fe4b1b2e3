/*
 * Runs a supplied function with its argument at most once per process. The first caller sets a
 * shared flag under a lock and then invokes the function, and every later caller returns without
 * calling it.
 */
package app.lifecycle.modules;

import app.data.model.AttributionInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ui.dialog.ByteTextHelper;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 应用运行周期内只会调用一次的函数。
 */
public final class OnceRunner {
    public static final OnceRunner instance = new OnceRunner();

    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static final ReentrantLock lock = new ReentrantLock();

    /**
     * 只会调用一次的函数。
     *
     * @param p 传给函数的参数
     * @param f 只会调用一次的函数
     */
    public final void runOnce(AttributionInfo p, final Function1<? super AttributionInfo, Unit> f) {
        Intrinsics.checkNotNullParameter(p, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(f, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        lock.lock();
        try {
            // Later calls return here without running f, even with a different argument.
            if (started.get()) return;
            started.compareAndSet(false, true);
        } finally {
            lock.unlock();
        }

        // f runs after the lock is released, so a slow f does not block other callers; because the
        // flag is already set, a throwing f is never retried.
        f.invoke(p);
    }
}
