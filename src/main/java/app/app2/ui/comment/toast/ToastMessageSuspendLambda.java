/*
 * Shows one captured string as a short toast when run as a coroutine body; PositionProvider
 * launches it with a null continuation through AppUtils.launchMain. The constructor stores the
 * text. invoke asks create for a fresh copy tied to the caller's continuation and runs its
 * invokeSuspend. That method checks the copy is in its first state, rethrows any failure handed
 * in, shows the toast and returns Unit.
 */
package app.app2.ui.comment.toast;

import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.AppUtils;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import app.ui.dialog.ByteTextHelper;

/**
 * Shows the captured text as a toast.
 */
public final class ToastMessageSuspendLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final String val$refreshObservable;

    public ToastMessageSuspendLambda(String text,
                                     Continuation continuation) {
        super(2, continuation);
        this.val$refreshObservable = text;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Nothing here suspends, so label is only ever 0; a later resumption is refused with an
        // IllegalStateException.
        if (this.label != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(result);
        Toast.makeText(AppUtils.getApp(), this.val$refreshObservable, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value,
                                           Continuation<?> continuation) {
        // The copy keeps the original text and takes the new continuation, so each launch shows
        // the same message.
        return (Continuation<Unit>) (Continuation) new ToastMessageSuspendLambda(this.val$refreshObservable, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope,
                               Continuation<? super Unit> continuation) {
        return ((ToastMessageSuspendLambda) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
