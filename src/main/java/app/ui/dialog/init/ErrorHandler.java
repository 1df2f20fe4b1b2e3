/*
 * Prints the stack trace of an Exception from inside a Kotlin suspending function of two
 * arguments. Each invoke call builds a fresh instance through create, which stores the exception
 * in refreshObservable, then runs invokeSuspend once with Unit; the body ends without suspending
 * and returns Unit.
 */
package app.ui.dialog.init;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ErrorHandler extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {

    // The exception handed to this lambda
    public Object refreshObservable;

    // Coroutine state; this lambda never suspends, so only 0 is valid
    public int baseUrl;

    @Override
    public final Object invokeSuspend(Object result) {

        IntrinsicsKt.getCOROUTINE_SUSPENDED();

        // A state other than 0 can only come from resuming after completion, so it is rejected
        // with an IllegalStateException.
        if (this.baseUrl != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        } else {
            // A failure carried in the incoming result is rethrown before the stored exception is
            // used.
            ResultKt.throwOnFailure(result);
            ((Exception)this.refreshObservable).printStackTrace();
            return Unit.INSTANCE;
        }
    }

    public ErrorHandler(Continuation<? super ErrorHandler> completion) {
        // Arity 2 matches Function2: the exception and the continuation.
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ErrorHandler handler = new ErrorHandler((Continuation) completion);
        handler.refreshObservable = value;
        return (Continuation)handler;
    }

    @Override
    public final Object invoke(Exception exception, Continuation<? super Unit> completion) {
        return ((ErrorHandler) (Object) this.create(exception, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
