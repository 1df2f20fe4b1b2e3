/*
 * Coroutine body that makes sure MessageFormatter has an ActivityRef built from the given
 * Activity, then passes MessageFormatter.instance() to AppUtils.showDialog. invoke makes a fresh
 * copy through create and runs invokeSuspend once with Unit. No call in the body suspends, so it
 * finishes inside that one call and returns Unit.INSTANCE.
 */
package app.core.common.prefetch;

import android.app.Activity;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.core.common.data.ActivityRef;
import app.bridge.core.util.AppUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * MessageFormatter에 ActivityRef가 없으면 전달된 Activity로 만들어 설정한 뒤,
 * MessageFormatter.instance() 값을 AppUtils.showDialog에 넘기는 코루틴 블록.
 */
public final class MessageFormatterActivityTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Captured at construction; create passes it to each new copy, so every run wraps the same
     * Activity.
     */
    public final /* synthetic */ Activity $activity;
    /**
     * Resume label of the state machine; it starts at 0 and nothing here changes it.
     */
    public int AudioAttributesCompat;

    public MessageFormatterActivityTask(Activity activity, Continuation<? super MessageFormatterActivityTask> continuation) {
        // Arity 2 matches the (CoroutineScope, Continuation) shape of Function2.
        super(2, (Continuation) continuation);
        this.$activity = activity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Only label 0 is valid because the body has no suspension point.
        if (this.AudioAttributesCompat != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        // An ActivityRef is built and handed to refreshObservable only when instance() returns
        // null; otherwise the current instance is shown as it is.
        if (MessageFormatter.instance() == null) {
            ActivityRef activityRef = new ActivityRef(this.$activity);
            MessageFormatter messageFormatter = MessageFormatter.instance;
            MessageFormatter.refreshObservable(activityRef);
        }
        // Runs on both paths, after any setup above.
        AppUtils.showDialog(MessageFormatter.instance());
        return Unit.INSTANCE;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new MessageFormatterActivityTask(this.$activity, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Runs synchronously on a fresh copy, so the caller gets Unit.INSTANCE directly.
        return ((MessageFormatterActivityTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
