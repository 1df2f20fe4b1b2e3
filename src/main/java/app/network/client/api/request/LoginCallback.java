/*
 * Calls queryTagBooks with a new TagBookListRequest built from 4 and returns the unwrapped
 * ApiResult data, which the typed invoke declares as a List of NovelInfo. The coroutine holds no
 * input of its own, so create only needs the continuation. label tracks whether the call has been
 * started, which lets invokeSuspend resume after a suspension without repeating the query.
 */
package app.network.client.api.request;

import app.network.client.remote.ApiProvider;
import app.network.client.remote.api.AppEnv;

import com.teltavik.reader.bookshelf.bean.NovelInfo;
import com.teltavik.reader.home.bean.TagBookListRequest;
import com.teltavik.reader.net.api.ApiResult;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class LoginCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 sends the query, 1 unwraps the result delivered on resume, and any other
     * value throws.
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
                // The request is built inside case 0, so every fresh run sends the same fixed
                // value rather than anything supplied by the caller.
                TagBookListRequest tagBookListRequest = new TagBookListRequest(4);
                this.label = 1;
                result = helper.queryTagBooks(tagBookListRequest, this);
                // A synchronous answer skips suspension and is unwrapped here; otherwise the
                // marker is returned and case 1 finishes the work later.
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

    public LoginCallback(Continuation<? super LoginCallback> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoginCallback((Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Untyped Function2 entry point: it casts both arguments and forwards them to the typed
        // overload, so arguments of the wrong type fail here with ClassCastException.
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super List<NovelInfo>> continuation) {
        return ((LoginCallback) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
