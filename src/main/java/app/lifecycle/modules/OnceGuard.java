/*
 * Runs a given task at most once per process, across all callers and instances, by flipping a
 * static flag under a lock.
 */
package app.lifecycle.modules;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 线程安全的一次性执行入口。
 *
 * 通过内部锁与全局标记保证传入的任务在整个进程生命周期内最多执行一次。
 */
public final class OnceGuard {

    public static final OnceGuard INSTANCE = new OnceGuard();

    /** 是否已执行过的全局标记。 */
    public static final AtomicBoolean executed = new AtomicBoolean(false);

    /** 保护标记检查与设置的锁。 */
    public static final ReentrantLock lock = new ReentrantLock();

    /**
     * 确保传入的任务在进程生命周期内仅执行一次。
     *
     * 标记的检查与设置在锁内完成，任务本身在锁外执行。
     */
    public final void runOnce(Function0<Unit> task) {
        lock.lock();
        try {
            if (executed.get()) {
                return;
            }
            // The flag is set before the task runs, so a task that throws is never retried, and a
            // concurrent caller that loses returns without waiting for it.
            executed.compareAndSet(false, true);
        } finally {
            lock.unlock();
        }
        task.invoke();
    }
}
