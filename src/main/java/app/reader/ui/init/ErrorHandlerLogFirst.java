/*
 * Handles an exception in a one-step suspend function, in the same way as its callback-first
 * counterpart but in a different order. Invoking it builds a fresh instance that holds the
 * exception and the callback, then runs that body at once. The body first writes the debug-only
 * error log, then runs the callback if one was given, then prints the stack trace.
 */
package app.reader.ui.init;

import android.util.Log;

import app.bridge.core.util.LogConfig;
import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorHandlerLogFirst extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {
    /**
     * Set by create on the new instance; the body casts it to Exception.
     */
    public Object error;
    /**
     * Only state 0 does any work; any other value throws.
     */
    public int label;
    /**
     * May be null, in which case the body skips it.
     */
    public final Function0<Unit> callback;

    public ErrorHandlerLogFirst(Function0<Unit> callback, Continuation<? super ErrorHandlerLogFirst> completion) {
        super(2, (Continuation) completion);
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ErrorHandlerLogFirst handler = new ErrorHandlerLogFirst(callback, (Continuation) completion);
        handler.error = value;
        return (Continuation<Unit>) (Continuation) handler;
    }

    @Override
    public final Object invoke(Exception e, Continuation<? super Unit> completion) {
        // Works on the new instance from create, so each exception gets its own instance, and the
        // result is Unit.
        return ((ErrorHandlerLogFirst) (Object) this.create(e, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
        case 0:
            // Rethrows a failed Result before anything is logged or called.
            ResultKt.throwOnFailure(result);
            Object value = this.error;
            Exception it = (Exception) value;
            if (LogConfig.isDebug()) {
                // The throwable argument is null, so this line carries no stack trace;
                // printStackTrace supplies it.
                Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), null);
            }
            if (callback != null) {
                callback.invoke();
            }
            it.printStackTrace();

            return Unit.INSTANCE;
        default:
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    }
}
