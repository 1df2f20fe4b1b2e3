/*
 * Wraps a callback as a suspend function of an Exception. Each call to invoke builds a fresh
 * instance through create and runs it at once. Running it never suspends: it passes true to the
 * callback and finishes with Unit. The exception argument itself is never read.
 */
package app.reader.core.init;

import app.ui.dialog.ByteTextHelper;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExceptionLambda extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {
    /**
     * Copied into every instance made by create, so each run reports to the same callback.
     */
    public final Function1<Boolean, Unit> $callback;
    public int label;

    public ExceptionLambda(Function1<? super Boolean, Unit> callback2, Continuation<? super ExceptionLambda> unitLambda) {
        super(2, (Continuation)unitLambda);
        this.$callback = (Function1)callback2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // label stays 0 because this body never suspends, so any other value means the instance
        // was resumed, and that is rejected.
        if (label != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        } else {
            // Rethrows a failure carried by the incoming value before the callback can fire.
            ResultKt.throwOnFailure($result);
            this.$callback.invoke(Boxing.boxBoolean(true));
            return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation<Unit> create(Object $this$create, Continuation<?> completion) {
        return (Continuation) new ExceptionLambda(this.$callback, (Continuation) completion);
    }

    @Override
    public final Object invoke(Exception p1, Continuation<? super Unit> completion) {
        return ((ExceptionLambda) (Object) create(p1, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
