/*
 * Coroutine body that shows its message as a short Toast, using the application object from
 * AppUtils.getApp. invoke clones the instance through create, keeping the message, and runs the
 * single step, which never suspends. ReplyPostCoroutine hands one of these to AppUtils.launchMain.
 */
package app.reader.feature.ui.toast;

import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.AppUtils;
import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class ToastCoroutine
    extends SuspendLambda
    implements Function2<CoroutineScope, Continuation<? super Unit>, Object>
{

    public int label;
    public final String message;

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The body has no suspension point, so any label other than 0 means the instance was
        // resumed wrongly, and an IllegalStateException is thrown.
        if (label != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure($result);
        Toast.makeText(AppUtils.getApp(), message, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    public ToastCoroutine(String message, Continuation completion) {
        super(2, completion);
        this.message = message;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The message is passed on so that the copy that actually runs shows the same text.
        return (Continuation) new ToastCoroutine(message, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ToastCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
