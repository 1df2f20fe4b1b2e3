/*
 * Runs as a three-argument suspend lambda that ignores its scope and throwable and passes a
 * captured count and message to LoginCallback.dispatch in a single step, without ever suspending.
 */
package app.ui.dialog.loader.work;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

/**
 * Suspend lambda taking a scope and a throwable; hands the captured count and message to LoginCallback.
 */
public final class BindingInflater extends SuspendLambda implements Function3<CoroutineScope, Throwable, Continuation<? super Unit>, Object> {
    public final String message;
    public final int refreshCount;
    public int label;

    /**
     * The arity 3 passed to super covers the scope, the throwable and the continuation.
     */
    public BindingInflater(int count, String message, Continuation<? super BindingInflater> completion) {
        super(3, (Continuation<Object>) completion);
        this.refreshCount = count;
        this.message = message;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Throwable error, Continuation<? super Unit> completion) {
        // Each call builds a fresh copy with the same count and message and runs it at once, so
        // this instance's label is never advanced; scope and error are discarded.
        return new BindingInflater(this.refreshCount, this.message, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();

        int counter = refreshCount;
        String msg = message;
        // Only label 0 is a valid entry, since nothing here moves label forward; any other value
        // throws IllegalStateException.
        if (label != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // Rethrows if the coroutine was resumed with a failed result, before anything is
        // dispatched.
        ResultKt.throwOnFailure($result);
        LoginCallback.dispatch(LoginCallback.INSTANCE, counter, msg);
        return Unit.INSTANCE;

    }
}
