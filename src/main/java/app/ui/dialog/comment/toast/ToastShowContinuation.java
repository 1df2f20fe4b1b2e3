/*
 * Coroutine body that shows a short toast with a message fixed at construction, using the context
 * returned by AppUtils.getApp(). create copies the message into a fresh instance, and invoke goes
 * through create and then runs the body once. There is no suspension point, so a single call to
 * invokeSuspend completes it.
 */
package app.ui.dialog.comment.toast;

import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.AppUtils;
import app.ui.dialog.ByteTextHelper;

public final class ToastShowContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Set once in the constructor and passed unchanged to each instance create makes.
     */
    public final String $message;
    /**
     * Only 0 is valid; any other value reaches the exception below.
     */
    public int label;

    public ToastShowContinuation(String str, Continuation continuation) {
        super(2, continuation);
        this.$message = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ToastShowContinuation(this.$message, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ToastShowContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The suspension marker goes unused because nothing here suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            // A failed start result is rethrown before any toast is shown.
            ResultKt.throwOnFailure(obj);
            Toast.makeText(AppUtils.getApp(), this.$message, Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
        // Reached when the label is not 0, for example if the body is resumed again after
        // finishing.
        throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }
}
