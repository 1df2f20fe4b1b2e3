/*
 * Reacts to an added comment, given as a pair of the request sent and the response received.
 * invoke builds a new instance for each call, stores the pair in capturedPair and runs
 * invokeSuspend at once. That body starts a toast with a resource string through
 * AppUtils.launchMain. It then hands the draft manager's listeners comment info built from the
 * response id, the request content and the response time. Last, it saves a draft for the request's
 * book id.
 */
package app.app2.ui.comment.toast;

import com.teltavik.reader.comment.bean.AddCommentRequest;
import com.teltavik.reader.comment.bean.AddCommentResponse;
import com.teltavik.reader.comment.bean.CommentInfoKt;

import kotlin.Pair;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.CacheLoader;
import app.ui.toast.CommentReplyDialog;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import app.ui.dialog.ByteTextHelper;

/**
 * Handles an added comment, given as a pair of request and response.
 */
public final class PositionProvider extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set only by the typed invoke before the body runs; read once in invokeSuspend.
     */
    public Object capturedPair;
    public int label;

    public PositionProvider(Continuation<? super PositionProvider> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object pair, Object continuation) {
        return invoke((CoroutineScope) scope, (Pair) pair, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope,
                               Pair<AddCommentRequest, AddCommentResponse> pair,
                               Continuation<? super Unit> continuation) {
        // A new instance per call keeps capturedPair and label apart between calls; the receiver's
        // own fields are never changed.
        PositionProvider provider = new PositionProvider((Continuation) continuation);
        provider.capturedPair = pair;
        return provider.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(result);
        // The first element must be an AddCommentRequest and the second an AddCommentResponse, or
        // the casts below throw ClassCastException.
        Pair pair = (Pair) this.capturedPair;
        // The string is resolved before launching, so the toast lambda only receives finished
        // text; its continuation is null because it is started fresh by launchMain.
        final String refreshObservable = CacheLoader.getFormattedString(com.teltavik.fread.R.string.ci);
        AppUtils.launchMain(new ToastMessageSuspendLambda(refreshObservable, null));
        CommentReplyDialog.DraftManager.notifyListeners$default(CommentReplyDialog.draftManager, 1, true,
                CommentInfoKt.makeResponseCommentInfo(((AddCommentResponse) pair.getSecond()).getCommentId(),
                        ((AddCommentRequest) pair.getFirst()).getContent(),
                        ((AddCommentResponse) pair.getSecond()).getCreateTime()), null, 8, null);
        // Runs after listeners get the new comment; the draft for the request's book id is stored
        // as an empty string with -1.
        CommentReplyDialog.DraftManager.saveDraft(CommentReplyDialog.draftManager,
                ((AddCommentRequest) pair.getFirst()).getBookId(), -1, "");
        return Unit.INSTANCE;
    }
}
