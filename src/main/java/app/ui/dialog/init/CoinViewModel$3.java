/*
 * A suspending handler that receives an Exception, prints its stack trace and returns Unit, with
 * no step that suspends.
 */
package app.ui.dialog.init;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CoinViewModel$3 extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {
    /**
     * Set by create to the incoming value, which invokeSuspend treats as an Exception.
     */
    public Object result;
    public int label;

    public CoinViewModel$3(Continuation<? super CoinViewModel$3> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Only label 0 is valid here because nothing suspends; any other label throws an
        // IllegalStateException.
        if (this.label != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // A failure passed as the resume value is rethrown before the stored exception is printed.
        ResultKt.throwOnFailure($result);
        ((Exception) this.result).printStackTrace();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        CoinViewModel$3 anonymousClass3 = new CoinViewModel$3((Continuation) $completion);
        anonymousClass3.result = value;
        return (Continuation) anonymousClass3;
    }

    @Override
    public final Object invoke(Exception p1, Continuation<? super Unit> continuation) {
        // A new instance per call keeps the stored exception separate, and the body runs
        // immediately with Unit as its resume value.
        return ((CoinViewModel$3) (Object) create(p1, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
