/*
 * Reacts to an Exception by running a stored callback and then printing the exception's stack
 * trace, with an extra error log when debug logging is on. create builds a fresh instance that
 * carries the same callback and keeps the exception argument in the exception field. invoke builds
 * that instance and runs its invokeSuspend once with Unit. The body has no suspension point, so
 * each run finishes in one pass at label 0.
 */
package app.reader.core.init;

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

public final class CoinViewModel$handleError$1 extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {
    /**
     * Run once for every handled exception, before the stack trace is printed.
     */
    public final Function0<Unit> $callback;
    /**
     * Holds the argument passed to create; invokeSuspend casts it back to Exception.
     */
    public Object exception;
    public int label;

    public CoinViewModel$handleError$1(final Function0<Unit> $callback, final Continuation<? super CoinViewModel$handleError$1> continuation) {
        super(2, (Continuation)continuation);
        this.$callback = $callback;
    }

    @Override
    public final Continuation<Unit> create(final Object exception, final Continuation<?> completion) {
        final CoinViewModel$handleError$1 coinViewModel$handleError$1 = new CoinViewModel$handleError$1(this.$callback, (Continuation<? super CoinViewModel$handleError$1>)completion);
        coinViewModel$handleError$1.exception = exception;
        return (Continuation<Unit>)(Continuation)coinViewModel$handleError$1;
    }

    @Override
    public final Object invoke(final Exception ex, final Continuation<? super Unit> continuation) {
        return ((CoinViewModel$handleError$1)(Object)this.create(ex, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            // Label only stays 0 here because the body never suspends, so any other value means
            // the instance was resumed when it should not have been.
            throw new IllegalStateException(ByteTextHelper.toText(new byte[] {}, new byte[] {}));
        }
        ResultKt.throwOnFailure(o);
        final Exception ex = (Exception)this.exception;
        // The tag and message come from ByteTextHelper and no throwable is passed, so this entry
        // does not include the exception itself.
        if (LogConfig.isDebug()) {
            Log.e(ByteTextHelper.toText(new byte[] {}, new byte[] {}), ByteTextHelper.toText(new byte[] {}, new byte[] {}), null);
        }
        // The callback runs first, so if it throws, the stack trace is never printed.
        this.$callback.invoke();
        ex.printStackTrace();
        return Unit.INSTANCE;
    }
}
