/*
 * A suspend lambda that receives a Pair of ints, records both numbers on
 * MessageFormatter.INSTANCE, forwards them to the stored callback and then clears the running
 * flag. The untyped invoke casts its arguments and delegates to the typed invoke, which copies the
 * lambda, stores the pair in refreshObservable and runs invokeSuspend at once. The pair must be
 * set before invokeSuspend runs, because that is where it is read back.
 */
package app.ui.dialog.prefetch;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;

public final class MessageFormatter$6 extends SuspendLambda implements Function3 {
    public Object refreshObservable;
    public int baseUrl;
    public final Function2<Integer, Integer, Unit> cachedData;

    public MessageFormatter$6(Function2<? super Integer, ? super Integer, Unit> $refresh, Continuation<? super MessageFormatter$6> $completion) {
        super(3, (Continuation) $completion);
        this.cachedData = (Function2<Integer, Integer, Unit>) $refresh;
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object p1, Object p2, Object p3) {
        // A second argument that is not a Pair fails here with ClassCastException.
        return invoke((CoroutineScope) p1, (Pair) p2, (Continuation) p3);
    }

    public final Object invoke(CoroutineScope coroutineScope, Pair<Integer, Integer> pair, Continuation<? super Unit> $completion) {
        MessageFormatter$6 messageFormatter$6 = new MessageFormatter$6(this.cachedData, (Continuation) $completion);
        // invokeSuspend takes only a result argument, so the pair travels through this field.
        messageFormatter$6.refreshObservable = pair;
        return messageFormatter$6.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.baseUrl != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure($result);
        // For Pair(3, 10), first becomes 3 and second 10, then the callback receives (3, 10).
        Pair<Integer, Integer> progress = (Pair) this.refreshObservable;
        MessageFormatter.INSTANCE.setFirstValue(progress.getFirst().intValue());
        MessageFormatter.INSTANCE.setSecondValue(progress.getSecond().intValue());
        this.cachedData.invoke(progress.getFirst(), progress.getSecond());
        // This runs after the callback returns, so an exception from the callback leaves the
        // running flag unchanged.
        MessageFormatter.INSTANCE.setRunning(false);
        return Unit.INSTANCE;
    }
}
