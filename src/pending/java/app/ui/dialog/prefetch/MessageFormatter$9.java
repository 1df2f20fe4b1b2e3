/*
 * Wraps a single call to MessageFormatter.INSTANCE.tag() as a suspending block that takes a
 * CoroutineScope. invoke goes through create to get a fresh instance for each run and starts it
 * with Unit. The body never suspends, so label stays 0 and the call finishes in one step.
 */
package app.ui.dialog.prefetch;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MessageFormatter$9
        extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;

    public MessageFormatter$9(Continuation<? super MessageFormatter$9> $completion) {
        super(2, (Continuation) $completion);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MessageFormatter$9((Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // The scope argument is dropped; create ignores obj and keeps only the continuation.
        return ((MessageFormatter$9) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            MessageFormatter.INSTANCE.tag();
            return Unit.INSTANCE;
        }
        // Reached only if resumed with a nonzero label, which nothing here sets.
        throw new IllegalStateException(ByteTextHelper.toText(new byte[]{},new byte[]{}));
    }
}
