/*
 * Coroutine body that calls reset() on the static MessageFormatter.instance field. invoke makes a
 * fresh copy through create and runs it once with Unit. There is no suspension point, so the reset
 * happens within that call and Unit.INSTANCE is returned.
 */
package app.core.common.prefetch;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * MessageFormatter.instance.reset()을 호출하는 코루틴 블록.
 */
public final class MessageFormatterResetTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Resume label; only 0 is accepted, and nothing here changes it.
     */
    public int AudioAttributesCompat;

    public MessageFormatterResetTask(Continuation<? super MessageFormatterResetTask> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Any label other than 0 is an invalid state, because the body never suspends.
        if (this.AudioAttributesCompat != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        // Reads the instance field as it stands rather than going through instance().
        MessageFormatter.instance.reset();
        return Unit.INSTANCE;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new object for each call keeps every run's label separate.
        return (Continuation) new MessageFormatterResetTask((Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((MessageFormatterResetTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
