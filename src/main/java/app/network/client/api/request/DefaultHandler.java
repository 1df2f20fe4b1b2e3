/*
 * Sends one add-comment request as a resumable coroutine and returns the data unwrapped from its
 * ApiResult. invoke builds a new instance through create that holds the same request, then runs
 * invokeSuspend from the start. If addComment suspends, the same method resumes later with the
 * call's outcome and finishes from case 1.
 */
package app.network.client.api.request;

import app.network.client.remote.ApiProvider;
import app.network.client.remote.api.AppEnv;

import com.teltavik.reader.comment.bean.AddCommentRequest;
import com.teltavik.reader.comment.bean.AddCommentResponse;
import com.teltavik.reader.net.api.ApiResult;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class DefaultHandler extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super AddCommentResponse>, Object> {
    /**
     * Request handed to addComment; create passes this reference into each new instance, so a
     * restarted coroutine sends the same request.
     */
    public final AddCommentRequest $request;
    /**
     * 0 before the call, 1 once addComment has been started; invokeSuspend branches on it every
     * time it runs.
     */
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                // First run: start the request
                ResultKt.throwOnFailure(result);
                AppEnv helper = ApiProvider.INSTANCE.getApi();
                AddCommentRequest addCommentRequest = this.$request;
                // Must be set before calling addComment, because a resume re-enters invokeSuspend
                // and would otherwise post the comment a second time.
                this.label = 1;
                result = helper.addComment(addCommentRequest, this);
                // A direct, unsuspended answer is unwrapped immediately; otherwise the caller gets
                // the suspended marker and waits for the resume.
                if (result == coroutineSuspended) {
                    return coroutineSuspended;
                }
                return ((ApiResult) result).apiData();
            case 1:
                // Resumed with the request's result
                ResultKt.throwOnFailure(result);
                return ((ApiResult) result).apiData();
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    }

    public DefaultHandler(AddCommentRequest addCommentRequest, Continuation<? super DefaultHandler> continuation) {
        // The arity of 2 matches the scope and continuation parameters of Function2.
        super(2, (Continuation) continuation);
        this.$request = addCommentRequest;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DefaultHandler(this.$request, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super AddCommentResponse> continuation) {
        return ((DefaultHandler) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
