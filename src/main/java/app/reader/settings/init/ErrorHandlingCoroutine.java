/*
 * Handles an exception as a two-argument suspend function. Each call builds a fresh instance that
 * holds the exception, then runs its body once without suspending. The body logs in debug builds,
 * calls the supplied callback, prints the exception's stack trace and completes with Unit.
 */
package app.reader.settings.init;

import android.util.Log;

import app.bridge.core.util.LogConfig;
import app.ui.dialog.ByteTextHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ErrorHandlingCoroutine extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {
    /**
     * Copied into every instance made in create, so each run invokes the same callback.
     */
    public final Function0<Unit> callback;
    /**
     * Holds the exception passed to create, which invokeSuspend reads back.
     */
    public Object refreshObservable;
    public int label;

    public ErrorHandlingCoroutine(Function0<Unit> api, Continuation<? super ErrorHandlingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.callback = api;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // A new instance per call keeps label and the stored exception separate for each
        // invocation.
        ErrorHandlingCoroutine errorHandlingCoroutine = new ErrorHandlingCoroutine(this.callback, (Continuation) continuation);
        errorHandlingCoroutine.refreshObservable = value;
        return (Continuation) errorHandlingCoroutine;
    }

    @Override
    public final Object invoke(Exception exception, Continuation<? super Unit> continuation) {
        // Passing Unit as the resumed result means throwOnFailure below finds no failure.
        return ((ErrorHandlingCoroutine) (Object) create(exception, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object covertData = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Only the initial state is valid; this lambda never suspends
        if (this.label == 0) {
            // Rethrows if the coroutine was resumed with a failure instead of a value.
            ResultKt.throwOnFailure(obj);
            Exception exception = (Exception) this.refreshObservable;
            if (LogConfig.isDebug()) {
                Log.e(ByteTextHelper.toText(new byte[0], new byte[0]), ByteTextHelper.toText(new byte[0], new byte[0]), null);
            }
            // The callback runs whether or not logging happened, and before the stack trace is
            // printed.
            this.callback.invoke();
            exception.printStackTrace();
            return Unit.INSTANCE;
        }
        // Reached only when label is nonzero, which nothing in this class sets.
        throw new IllegalStateException(ByteTextHelper.toText(new byte[0], new byte[0]));
    }
}
