/*
 * Sends one suspendable book-comments request with the captured parameter map and returns the
 * payload unwrapped from its ApiResult. invoke builds a fresh instance via create and starts it
 * with Unit. invokeSuspend is entered again when the service call resumes, and the baseUrl state
 * tells it whether the request was already sent.
 */
package app.network.client.api.comment;

import app.network.client.remote.ApiProvider;
import app.network.client.remote.api.AppEnv;

import com.teltavik.reader.comment.bean.CommentListResult;
import com.teltavik.reader.net.api.ApiResult;

import java.util.HashMap;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ApiRepository$21 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super CommentListResult>, Object> {
    public final HashMap<String, Object> $params;
    // coroutine state: 0 before the request, 1 after it resumed
    public int baseUrl;

    public ApiRepository$21(HashMap<String, Object> hashMap, Continuation<? super ApiRepository$21> continuation) {
        // Arity 2 matches the scope and continuation parameters of Function2.
        super(2, (Continuation) continuation);
        this.$params = hashMap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ApiRepository$21(this.$params, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super CommentListResult> continuation) {
        return ((ApiRepository$21) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.baseUrl;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            AppEnv apiService = ApiProvider.INSTANCE.getApi();
            // Set before the call so that a resume after suspension takes the state 1 branch
            // instead of sending the request again.
            this.baseUrl = 1;
            obj = apiService.getBookComments(this.$params, this);
            // When the call suspends, the marker is passed up and the result comes back later as
            // obj.
            if (obj == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // Both paths reach here with obj holding the call's ApiResult, whose apiData is the
        // returned value.
        return ((ApiResult) obj).apiData();
    }
}
