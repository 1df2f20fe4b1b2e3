/*
 * Runs after a reply is posted. It shows a toast, pushes a reply record built from the sent
 * request and the server response to the shared draft manager, then stores an empty draft for that
 * book and comment. invoke copies the pair into input and calls invokeSuspend directly. The body
 * never suspends, so only label 0 is valid.
 */
package app.reader.feature.ui.toast;

import com.teltavik.reader.comment.bean.AddReplyRequestWrapper;
import com.teltavik.reader.comment.bean.AddReplyResponse;
import com.teltavik.reader.comment.bean.CommentInfoKt;
import com.teltavik.reader.comment.bean.CommentUserInfo;

import kotlin.Pair;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.CacheLoader;
import app.ui.toast.CommentReplyDialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;

import app.ui.dialog.ByteTextHelper;

public final class ReplyPostCoroutine
    extends SuspendLambda
    implements Function3<Object, Object, Object, Object>
{

    public int label;
    public Object input;

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure($result);
        // input holds the sent reply request together with the server response
        Pair<AddReplyRequestWrapper, AddReplyResponse> result = (Pair) input;
        String string = CacheLoader.getFormattedString(com.teltavik.fread.R.string.ci);
        AppUtils.launchMain(new ToastCoroutine(string, null));
        // The record takes its id and creation time from the response and its text from the
        // request. When isReplyPublisher is false, the quoted content is an empty string and the
        // quoted user is a CommentUserInfo of three empty strings, not the request's originals.
        CommentReplyDialog.DraftManager.notifyAll(CommentReplyDialog.draftManager, 3, true, null, CommentInfoKt.makeResponseReplyInfo(result.getSecond().getReplyId(), result.getFirst().getContent(), result.getFirst().isReplyPublisher() ? result.getFirst().getOriginalContent() : "", result.getSecond().getCreateTime(), result.getFirst().isReplyPublisher() ? result.getFirst().getOriginalUserInfo() : new CommentUserInfo("", "", "")));
        // Saving an empty string under the request's book and comment ids replaces whatever draft
        // was kept for that pair.
        CommentReplyDialog.DraftManager.saveDraft(CommentReplyDialog.draftManager, result.getFirst().getBookId(), result.getFirst().getCommentId(), "");
        return Unit.INSTANCE;
    }

    public ReplyPostCoroutine(Continuation<? super ReplyPostCoroutine> completion) {
        super(3, (Continuation) completion);
    }

    public final Object invoke(CoroutineScope scope, Pair<AddReplyRequestWrapper, AddReplyResponse> pair, Continuation<? super Unit> completion) {
        ReplyPostCoroutine coroutine = new ReplyPostCoroutine((Continuation) completion);
        coroutine.input = pair;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object pair, Object completion) {
        // This is the untyped entry point required by Function3. It casts each argument and
        // delegates to the typed invoke, so an argument of the wrong type fails with
        // ClassCastException.
        return invoke((CoroutineScope) scope, (Pair) pair, (Continuation) completion);
    }
}
