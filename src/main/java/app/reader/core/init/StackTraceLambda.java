/*
 * Suspend lambda that takes an Exception, prints its stack trace and completes with Unit. invoke
 * passes the exception to create, which builds a new instance with the exception in
 * refreshObservable. invokeSuspend then runs on that instance in one step, without suspending.
 */
package app.reader.core.init;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StackTraceLambda extends SuspendLambda implements Function2 <Exception, Continuation <? super Unit>, Object> {

    /**
     * Set only by create and read once by invokeSuspend as an Exception.
     */
    public Object refreshObservable;
    public int label;

    public StackTraceLambda(Continuation <? super StackTraceLambda> $completion) {
        super(2, (Continuation) $completion);
    }

    @Override
    public final Object invokeSuspend(Object fetchCook) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // No suspension point exists, so any label other than 0 is an invalid state and throws.
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(fetchCook);
                Exception cookTimeMillis = (Exception) this.refreshObservable;
                cookTimeMillis.printStackTrace();

                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final Continuation<Unit> create(Object fetchCook, Continuation<?> completion) {
        StackTraceLambda stackTraceLambda = new StackTraceLambda((Continuation) completion);
        stackTraceLambda.refreshObservable = fetchCook;
        return (Continuation) stackTraceLambda;
    }

    @Override
    public final Object invoke(Exception fetchCook, Continuation<? super Unit> completion) {
        // Each call runs on a new instance, so concurrent invocations never share
        // refreshObservable or label.
        return ((StackTraceLambda) (Object) this.create(fetchCook, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
