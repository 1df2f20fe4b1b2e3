package app.main.common.prefetch;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Stores the two received codes and passes them on to the optional callback.
 */
public final class MessageFormatter$1$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public Object L$0;

    public final Function2 val$errorEvent;

    public final Ref.IntRef val$failure;

    public final Ref.IntRef val$success;

    public MessageFormatter$1$1(Continuation continuation, Ref.IntRef successRef, Ref.IntRef failureRef, Function2 callback) {
        super(2, continuation);
        val$success = successRef;
        val$failure = failureRef;
        val$errorEvent = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MessageFormatter$1$1 lambda = new MessageFormatter$1$1(continuation, val$success, val$failure, val$errorEvent);
        lambda.L$0 = obj;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((MessageFormatter$1$1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            CoroutineScope scope = (CoroutineScope) this.L$0;
            MessageFormatter.INSTANCE.setRefreshObservable(val$success.element);
            MessageFormatter.INSTANCE.setFailureCode(Math.max(val$failure.element, 0));
            Function2 callback = val$errorEvent;
            if (callback != null) {
                callback.invoke(Boxing.boxInt(val$success.element), Boxing.boxInt(Math.max(val$failure.element, 0)));
            }

            return Unit.INSTANCE;
        }
        throw new IllegalStateException(ByteTextHelper.helper(new byte[]{}, new byte[]{}));
    }
}
