/*
 * Coroutine body with three parameters, a scope, a throwable and a continuation, that reacts to a
 * failed comment operation; the throwable is never read. It runs to completion in one step with no
 * suspension points, queuing a message toast through AppUtils.launchMain and then calling
 * notifyListeners$default on the shared draftManager.
 */
package app.ui.dialog.comment.toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.CacheLoader;
import app.ui.toast.CommentReplyDialog;
import app.ui.dialog.ByteTextHelper;

public final class BookSwipeCallback extends SuspendLambda implements Function3<CoroutineScope, Throwable, Continuation<? super Unit>, Object> {
    /**
     * Only 0 is valid, since the body never suspends.
     */
    public int label;

    public BookSwipeCallback(Continuation<? super BookSwipeCallback> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Throwable th, Continuation<? super Unit> continuation) {
        // Builds a new instance directly instead of going through create, and drops the throwable.
        return new BookSwipeCallback((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    // On failure: shows an error toast on the main thread, then calls the dialog companion's default-argument helper.
    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // The toast body gets a null completion; launchMain supplies the coroutine that runs
            // it.
            AppUtils.launchMain(new ToastShowContinuation(CacheLoader.getFormattedString(com.teltavik.fread.R.string.ce), null));
            // Arguments are 1 and false; mask 12 sets bits 2 and 3, so the third and fourth
            // parameters take their default values and the nulls passed for them are ignored.
            CommentReplyDialog.DraftManager.notifyListeners$default(CommentReplyDialog.draftManager, 1, false, null, null, 12, null);
            return Unit.INSTANCE;
        }
        // Reached when the label is not 0, for example on a second resume.
        throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }
}
