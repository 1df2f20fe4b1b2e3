/*
 * A three-argument suspend lambda that takes a coroutine scope and a Throwable, ignores both, and
 * reports (-1, -1) to the stored two-int callback. Each call to invoke builds a fresh instance
 * bound to the same callback and runs its body at once.
 */
package app.ui.dialog.prefetch;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;

public final class MessageFormatter$5 extends SuspendLambda implements Function3<CoroutineScope, Throwable, Continuation<? super Unit>, Object> {
    public int baseUrl;
    public final Function2<Integer, Integer, Unit> refreshObservable;

    /**
     * Keeps the callback so every fresh copy made by invoke reports to the same receiver.
     */
    public MessageFormatter$5(Function2<? super Integer, ? super Integer, Unit> $refresh, Continuation<? super MessageFormatter$5> $completion) {
        super(3, (Continuation) $completion);
        this.refreshObservable = (Function2<Integer, Integer, Unit>) $refresh;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(CoroutineScope coroutineScope, Throwable th, Continuation<? super Unit> $completion) {
        return new MessageFormatter$5(this.refreshObservable, (Continuation) $completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The body has no suspension point, so only state 0 is valid; any other baseUrl value
        // throws IllegalStateException.
        if (this.baseUrl != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // invoke passes Unit, so this check never rethrows on that path.
        ResultKt.throwOnFailure($result);
        // Both arguments are -1.
        this.refreshObservable.invoke(Boxing.boxInt(-1), Boxing.boxInt(-1));
        return Unit.INSTANCE;
    }
}
