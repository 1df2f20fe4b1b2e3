/*
 * Fetches the comment count for one request and unwraps it to an Integer. invoke makes a new
 * instance through create with the same request and starts invokeSuspend at state 0, which calls
 * getBookCommentCount on the API from ApiProvider. On both the immediate path and the resumed path
 * (state 1), the outcome is cast to ApiResult and apiData() is returned, so callers get the
 * payload rather than the wrapper.
 */
package app.network.client.remote.intrinsics;

import app.network.client.remote.ApiProvider;
import app.network.client.remote.api.AppEnv;

import app.ui.dialog.ByteTextHelper;
import com.teltavik.reader.comment.bean.BookCommentCountRequest;
import com.teltavik.reader.net.api.ApiResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class Fetch$6 extends SuspendLambda  implements Function2<CoroutineScope, Continuation<? super Integer>, Object> {
    public final BookCommentCountRequest request;

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Coroutine state machine: state 0 starts the request, state 1 resumes with its result.
        switch (this.baseUrl) {
            case 0:
                ResultKt.throwOnFailure(result);
                AppEnv api = ApiProvider.INSTANCE.getApi();
                BookCommentCountRequest request = this.request;
                // This is recorded before the call so that, if the call suspends, the next
                // invokeSuspend goes to case 1 instead of requesting again.
                this.baseUrl = 1;
                result = api.getBookCommentCount(request, this);
                if (result == coroutineSuspended) {
                    return coroutineSuspended;
                }
                return ((ApiResult) result).apiData();
            case 1:
                ResultKt.throwOnFailure(result);
                return ((ApiResult) result).apiData();
            default:
                // This branch is reached only if baseUrl holds a value other than 0 or 1, since
                // those are the only states this method sets.
                throw new IllegalStateException(ByteTextHelper.toText(new byte[] {}, new byte[] {}));
        }
    }

    public int baseUrl;

    public Fetch$6(BookCommentCountRequest request,
                            Continuation<? super Fetch$6> completion) {
        super(2, (Continuation) completion);
        this.request = request;
    }

    @Override
    public final Continuation<Unit> create(Object value,
                                           Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new Fetch$6(request, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope,
                               Continuation<? super Integer> completion) {
        return ((Fetch$6) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
