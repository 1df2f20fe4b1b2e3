/*
 * Suspend lambda that prints an Exception's stack trace and completes with Unit without
 * suspending. invoke hands the exception to create, which stores it in p1 of a new instance, and
 * then runs invokeSuspend on that instance.
 */
package app.reader.core.init;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ErrorLogLambda extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {
    /**
     * Holds the value given to create; invokeSuspend casts it to Exception.
     */
    public Object p1;
    public int label;

    public ErrorLogLambda(Continuation<? super ErrorLogLambda> $completion) {
        super(2, (Continuation) $completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Only label 0 is valid because the body never suspends; any other label throws
        // IllegalStateException.
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                Exception it = (Exception) this.p1;
                it.printStackTrace();

                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ErrorLogLambda lambda = new ErrorLogLambda((Continuation) completion);
        lambda.p1 = value;
        return (Continuation) lambda;
    }

    @Override
    public final Object invoke(Exception p1, Continuation<? super Unit> p2) {
        // A new instance is built on every call, so this object's p1 and label are never changed.
        return ((ErrorLogLambda) (Object) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }
}
