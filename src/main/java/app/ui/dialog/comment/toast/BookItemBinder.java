/*
 * Coroutine body that builds a comment request from the dialog's draft key and the input field's
 * trimmed text, submits it through the repository and yields the request paired with the result.
 * It runs as a two-state machine: refreshObservable records which resume point comes next, and
 * baseUrl carries the request across the suspension so it can still be paired after resuming.
 * create makes a fresh instance bound to the same dialog, and invoke goes through create before
 * running the body.
 */
package app.ui.dialog.comment.toast;

import com.teltavik.reader.comment.bean.AddCommentRequest;
import com.teltavik.reader.comment.bean.AddCommentResponse;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.ui.binding.CommentInputBinding;
import app.network.client.api.repository.NovelRepository;
import app.ui.toast.CommentReplyDialog;

public final class BookItemBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume label: 0 before the repository call and 1 once it has suspended; any other value is
     * rejected.
     */
    public int refreshObservable;
    /**
     * Holds the request across the suspension and is read back only in state 1.
     */
    public Object baseUrl;
    public final CommentReplyDialog dialog;

    public BookItemBinder(CommentReplyDialog commentReplyDialog, Continuation<? super BookItemBinder> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = commentReplyDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance per launch keeps the label and saved request separate between runs;
        // only the dialog is carried over.
        return (Continuation<Unit>) (Continuation) new BookItemBinder(this.dialog, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Pair<AddCommentRequest, AddCommentResponse>> continuation) {
        return ((BookItemBinder) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Sends the trimmed comment text and pairs the request with the server's response.
    @Override
    public final Object invokeSuspend(Object obj) {
        AddCommentRequest addCommentRequest;
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.refreshObservable) {
            case 0:
                // Rethrows if the body was started with a failed result.
                ResultKt.throwOnFailure(obj);
                String draftKey = CommentReplyDialog.getDraftKey(this.dialog);
                CommentInputBinding binding = CommentReplyDialog.getBinding(this.dialog);
                if (binding == null) {
                    // The binding is a lateinit property that has not been set yet.
                    Intrinsics.throwUninitializedPropertyAccessException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    throw null;
                }
                // For example, "  nice chapter \n" becomes "nice chapter"; whitespace-only input
                // becomes an empty string and is still sent.
                String content = StringsKt.trim(binding.commentInput.getText().toString()).toString();
                // The middle argument is fixed at 1 for every request built here.
                AddCommentRequest newRequest = new AddCommentRequest(draftKey, 1, content);
                NovelRepository commentRepository = NovelRepository.INSTANCE;
                // The request is saved and the label advanced before the call, so a suspended call
                // resumes into case 1 with the request available.
                this.baseUrl = newRequest;
                this.refreshObservable = 1;
                obj = commentRepository.addComment(newRequest, this);
                // The call suspended, so the response arrives later through invokeSuspend with
                // label 1.
                if (obj == coroutineSuspended) {
                    return coroutineSuspended;
                }
                // The call finished without suspending, so obj already holds the response.
                addCommentRequest = newRequest;
                break;
            case 1:
                AddCommentRequest savedRequest = (AddCommentRequest) this.baseUrl;
                // On resume obj is the call's result, and a failure is rethrown before pairing.
                ResultKt.throwOnFailure(obj);
                addCommentRequest = savedRequest;
                break;
            default:
                // Reached when the body is resumed after it has already finished.
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        return new Pair(addCommentRequest, obj);
    }
}
