/*
 * Wraps a single call to MessageFormatter.INSTANCE.checkRemoveChapterBefore() in a coroutine body
 * so it can be run in a CoroutineScope, and completes with Unit. The body has no suspension point,
 * so the call runs synchronously during the first invokeSuspend, and label 0 is the only state it
 * accepts.
 */
package app.reader.core.prefetch;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.ui.dialog.ByteTextHelper;

public final class MessageFormatter$10 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;

    public MessageFormatter$10(Continuation<? super MessageFormatter$10> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a new instance that starts at label 0.
        return (Continuation<Unit>) (Continuation) new MessageFormatter$10((Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((MessageFormatter$10) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // The suspension marker is fetched but not used, since nothing here suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                MessageFormatter.INSTANCE.checkRemoveChapterBefore();
                return Unit.INSTANCE;
            default:
                // Any label other than 0 means the body was resumed after it had already finished,
                // which is rejected.
                throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        }
    }
}
