/*
 * Runs one suspendable request that returns a raw response body. invoke builds a fresh instance
 * through create, which carries the same query, and then drives invokeSuspend from state 0. State
 * 0 calls fetchRaw on the API from ApiProvider and stores 1 in baseUrl before making the call. If
 * fetchRaw suspends, the suspension marker is returned, and the body arrives on a second pass
 * through state 1.
 */
package app.network.client.remote.intrinsics;

import app.network.client.remote.ApiProvider;
import app.network.client.remote.api.AppEnv;

import app.ui.dialog.ByteTextHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.ResponseBody;

/**
 * Suspend lambda that requests a response body for the given query.
 */
public final class Fetch$5 extends SuspendLambda  implements Function2<CoroutineScope, Continuation<? super ResponseBody>, Object> {
    public final String query;

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Coroutine state machine: state 0 starts the request, state 1 resumes with its result.
        switch (this.baseUrl) {
            case 0:
                ResultKt.throwOnFailure(result);
                AppEnv api = ApiProvider.INSTANCE.getApi();
                String query = this.query;
                // This must be set before fetchRaw is called: if the call suspends, the resumption
                // reruns invokeSuspend and has to land in case 1 rather than issue the request
                // again.
                this.baseUrl = 1;
                result = api.fetchRaw(query, this);
                if (result == coroutineSuspended) {
                    return coroutineSuspended;
                }
                return result;
            case 1:
                // On resume, result holds the outcome of fetchRaw; a failure is rethrown here, and
                // otherwise the body is returned unchanged.
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[] {}, new byte[] {}));
        }
    }

    public int baseUrl;

    public Fetch$5(String query,
                           Continuation<? super Fetch$5> completion) {
        super(2, (Continuation) completion);
        this.query = query;
    }

    @Override
    public final Continuation<Unit> create(Object value,
                                           Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new Fetch$5(query, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope,
                               Continuation<? super ResponseBody> completion) {
        return ((Fetch$5) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
