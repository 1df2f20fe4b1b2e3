package app.reader.base.help.coroutine.core;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

/**
 * A block run in a coroutine (on the IO dispatcher unless told otherwise); once it ends, its success
 * block gets the value, or its error block the failure, on the main thread unless told otherwise.
 */
public final class CoroutineTask<T> {
    public static final Companion Companion = new Companion();
    public static final CoroutineScope DEFAULT = CoroutineScopeKt.MainScope();

    public final CoroutineScope scope;
    public final Deferred<T> deferred;

    public CoroutineTask(CoroutineScope scope, CoroutineContext context, Function2 block) {
        this.scope = scope;
        this.deferred = BuildersKt.async(scope, context, CoroutineStart.DEFAULT, block);
    }

    public final CoroutineTask<T> onSuccess(CoroutineContext context, Function3 block) {
        deferred.invokeOnCompletion(cause -> {
            if (cause == null) {
                T value = deferred.getCompleted();
                BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, (s, c) -> block.invoke(s, value, c));
            }
            return Unit.INSTANCE;
        });
        return this;
    }

    public final CoroutineTask<T> onError(CoroutineContext context, Function3 block) {
        deferred.invokeOnCompletion(cause -> {
            if (cause != null && !(cause instanceof CancellationException)) {
                BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, (s, c) -> block.invoke(s, cause, c));
            }
            return Unit.INSTANCE;
        });
        return this;
    }

    /** mask 1: the callback runs on the main thread. */
    public static CoroutineTask onSuccess$default(CoroutineTask task, CoroutineContext context, Function3 block, int mask, Object marker) {
        return task.onSuccess((mask & 1) != 0 ? Dispatchers.getMain() : context, block);
    }

    public static CoroutineTask onError$default(CoroutineTask task, CoroutineContext context, Function3 block, int mask, Object marker) {
        return task.onError((mask & 1) != 0 ? Dispatchers.getMain() : context, block);
    }

    public static final class Companion {
        public final <T> CoroutineTask<T> async(CoroutineScope scope, CoroutineContext context, Function2 block) {
            return new CoroutineTask<>(scope, context, block);
        }

        /** mask 1: the default scope, mask 2: the IO dispatcher. */
        public static CoroutineTask async$default(Companion companion, CoroutineScope scope, CoroutineContext context, Function2 block, int mask, Object marker) {
            return companion.async((mask & 1) != 0 ? DEFAULT : scope, (mask & 2) != 0 ? Dispatchers.getIO() : context, block);
        }
    }
}
