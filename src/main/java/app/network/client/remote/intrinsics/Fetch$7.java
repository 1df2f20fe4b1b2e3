/*
 * Loads the hot list of novels, with no parameters, and returns its payload. The Object-typed
 * invoke casts its arguments and delegates to the typed overload, which creates a fresh instance
 * through create and runs invokeSuspend from state 0. That state calls getHotList on the API from
 * ApiProvider. The result, whether it is returned at once or delivered on resume in state 1, is
 * unwrapped through ApiResult.apiData().
 */
package app.network.client.remote.intrinsics;

import app.network.client.remote.ApiProvider;
import app.network.client.remote.api.AppEnv;

import app.ui.dialog.ByteTextHelper;
import com.teltavik.reader.bookshelf.bean.NovelInfo;
import com.teltavik.reader.net.api.ApiResult;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class Fetch$7 extends SuspendLambda  implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Coroutine state machine: state 0 starts the request, state 1 resumes with its result.
        switch (this.baseUrl) {
            case 0:
                ResultKt.throwOnFailure(result);
                AppEnv api = ApiProvider.INSTANCE.getApi();
                this.baseUrl = 1;
                result = api.getHotList(this);
                if (result == coroutineSuspended) {
                    return coroutineSuspended;
                }
                return ((ApiResult) result).apiData();
            case 1:
                ResultKt.throwOnFailure(result);
                return ((ApiResult) result).apiData();
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[] {}, new byte[] {}));
        }
    }

    public int baseUrl;

    public Fetch$7(Continuation<? super Fetch$7> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value,
                                           Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new Fetch$7((Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return invoke((CoroutineScope) scope, (Continuation) completion);
    }

    public final Object invoke(CoroutineScope scope,
                               Continuation<? super List<NovelInfo>> completion) {
        return ((Fetch$7) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
