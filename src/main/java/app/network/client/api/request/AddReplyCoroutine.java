/*
 * Runs one add-reply call as a resumable coroutine body. invoke makes a fresh instance through
 * create, passing the same request, then starts invokeSuspend. That method sends the request to
 * the API from ApiProvider and unwraps the returned ApiResult with apiData. Because label records
 * the resume point, the same method both starts the call and finishes it after a suspension.
 */
package app.network.client.api.request;

import app.network.client.remote.ApiProvider;
import app.network.client.remote.api.AppEnv;

import com.teltavik.reader.comment.bean.AddReplyRequest;
import com.teltavik.reader.comment.bean.AddReplyResponse;
import com.teltavik.reader.net.api.ApiResult;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class AddReplyCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super AddReplyResponse>, Object> {
    public final AddReplyRequest $request;
    /**
     * Resume point read by invokeSuspend: 0 means not started and 1 means waiting on addReply; any
     * other value falls to the default branch and throws.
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
                AddReplyRequest addReplyRequest = this.$request;
                // Set before the call so that, if addReply suspends and later resumes this object,
                // invokeSuspend takes case 1 instead of sending the reply again.
                this.label = 1;
                result = helper.addReply(addReplyRequest, this);
                // If the call finished without suspending, result already holds the ApiResult and
                // is unwrapped at once; otherwise the suspended marker is returned to the caller.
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

    public AddReplyCoroutine(AddReplyRequest addReplyRequest, Continuation<? super AddReplyCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$request = addReplyRequest;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddReplyCoroutine(this.$request, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super AddReplyResponse> continuation) {
        // create ignores the scope, so the new instance keeps only the request and starts at label
        // 0 with Unit as its first result.
        return ((AddReplyCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
