/*
 * Suspending block that sends one AddCommentRequest through NovelRepository.addComment and returns
 * the response. invoke builds a fresh instance through create with the same request, then starts
 * invokeSuspend on it. The label field records progress, so a resumed call continues at the second
 * step instead of sending the request again.
 */
package app.reader.feature.ui.toast;

import com.teltavik.reader.comment.bean.AddCommentRequest;
import com.teltavik.reader.comment.bean.AddCommentResponse;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.network.client.api.repository.NovelRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class AddCommentCoroutine
    extends SuspendLambda
    implements Function2<CoroutineScope, Continuation<? super AddCommentResponse>, Object>
{

    public final AddCommentRequest request;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure($result);
                NovelRepository repository = NovelRepository.INSTANCE;
                AddCommentRequest commentRequest = request;
                // label is set to 1 before the call because, if addComment suspends, this object
                // is later resumed and invokeSuspend runs again with the response as $result;
                // without the change the request would be sent a second time.
                label = 1;
                $result = repository.addComment(commentRequest, this);
                // The suspension marker is passed up unchanged so the caller knows no value exists
                // yet; otherwise addComment finished at once and its value falls through to the
                // final return.
                if ($result == coroutineSuspended) {
                    return coroutineSuspended;
                }
            break;
            case 1:
                // On resume, a failed result is rethrown here instead of being handed back as a
                // response.
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }

        return $result;
    }

    public AddCommentCoroutine(AddCommentRequest request, Continuation<? super AddCommentCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.request = request;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) (new AddCommentCoroutine(request, (Continuation) completion));
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super AddCommentResponse> completion) {
        return ((AddCommentCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
