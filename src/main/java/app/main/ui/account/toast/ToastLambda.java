/*
 * Shows a short Android toast on the application context, as the body of a coroutine, with text
 * that CacheLoader formats from the stored message id. The caller gives the id to the constructor.
 * invoke then builds a fresh copy through create and runs invokeSuspend once. The body has no
 * suspension points and returns Unit.
 */
package app.main.ui.account.toast;

import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.CacheLoader;

import app.ui.dialog.ByteTextHelper;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ToastLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final int messageId;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only messageId carries over to the new instance, and the scope argument obj is not kept.
        return (Continuation<Unit>) (Continuation) new ToastLambda(messageId, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ToastLambda) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The body ends within its first run, so any label other than 0 is treated as an invalid
        // resume and rejected.
        if (label != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(result);
        Toast.makeText(AppUtils.getApp(), CacheLoader.getFormattedString(messageId), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    public ToastLambda(int i, Continuation continuation) {
        super(2, continuation);
        this.messageId = i;
    }
}
