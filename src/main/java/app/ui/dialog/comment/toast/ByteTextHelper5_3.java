/*
 * Runs as a three-argument suspend callback that receives a scope and an AddCommentResponse, loads
 * a formatted string resource and launches ByteTextHelper5_3_1 through AppUtils.launchMain to show
 * it as a short toast. The response is never read, so the shown text does not depend on its
 * contents.
 */
package app.ui.dialog.comment.toast;

import com.teltavik.reader.comment.bean.AddCommentResponse;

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

// 当成功回调时
public final class ByteTextHelper5_3 extends SuspendLambda implements Function3<CoroutineScope, AddCommentResponse, Continuation<? super Unit>, Object> {
    /**
     * Resume state; only state 0 is handled and it is never changed here.
     */
    public int label;

    public ByteTextHelper5_3(Continuation<? super ByteTextHelper5_3> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            // Rethrows a failed result; invoke always passes Unit.INSTANCE, so this returns
            // normally.
            ResultKt.throwOnFailure($result);
            final String showMessage = CacheLoader.getFormattedString(com.teltavik.fread.R.string.ci);
            // Display runs in its own coroutine with a null continuation; this body returns Unit
            // without waiting.
            AppUtils.launchMain(new ByteTextHelper5_3_1(showMessage,null));
            return Unit.INSTANCE;
        }
        // Reached only when label is nonzero, which nothing in this class sets.
        throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, AddCommentResponse addCommentResponse, Continuation<? super Unit> continuation) {
        // A fresh instance per call starts at label 0; scope and response are dropped.
        return new ByteTextHelper5_3((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }
}
