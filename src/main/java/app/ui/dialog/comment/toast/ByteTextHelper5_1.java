/*
 * Runs as a three-argument suspend callback that receives a scope and a Throwable, loads a
 * formatted string resource and launches ByteTextHelper5_2 through AppUtils.launchMain to show it
 * as a short toast. The throwable is never read, so every failure gets the same message.
 */
package app.ui.dialog.comment.toast;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.CacheLoader;
import app.ui.dialog.ByteTextHelper;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.Unit;

// 当失败回调时
public final class ByteTextHelper5_1 extends SuspendLambda implements Function3<CoroutineScope, Throwable, Continuation<? super Unit>, Object> {
    /**
     * Resume state; this body only handles state 0 and never changes it.
     */
    public int label;

    public ByteTextHelper5_1(Continuation<? super ByteTextHelper5_1> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            // Rethrows if the incoming result holds a failure; invoke always passes Unit.INSTANCE,
            // so this returns normally.
            ResultKt.throwOnFailure($result);
            final String showMessage = CacheLoader.getFormattedString(com.teltavik.fread.R.string.ce);

            // The toast coroutine gets a null continuation, and this body returns Unit without
            // waiting for it.
            AppUtils.launchMain(new ByteTextHelper5_2(showMessage,null));
            return Unit.INSTANCE;
        }
        // Reached only when label is nonzero, which nothing in this class sets.
        throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Throwable throwable, Continuation<? super Unit> continuation) {
        // A fresh instance per call keeps label at 0; the scope and throwable are dropped.
        return new ByteTextHelper5_1((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }
}
