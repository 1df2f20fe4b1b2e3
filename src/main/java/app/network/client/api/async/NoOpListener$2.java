/*
 * Suspend lambda that loads a CategoryResult for the given request parameters. invoke creates a
 * fresh copy holding the same parameter map and then runs invokeSuspend. That method calls
 * getCategory on ApiProvider's api with the map and this continuation, and suspends if the call
 * does. Once the outcome is available, the ApiResult's apiData is returned as the category result.
 */
package app.network.client.api.async;

import app.network.client.remote.ApiProvider;
import app.network.client.remote.api.AppEnv;

import com.teltavik.reader.category.bean.CategoryResult;
import com.teltavik.reader.net.api.ApiResult;

import java.util.HashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import kotlin.Unit;
import kotlin.ResultKt;

public final class NoOpListener$2 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super CategoryResult>, Object> {
    /**
     * The caller's parameters go unchanged into getCategory. The map is shared by reference with
     * every copy that create builds.
     */
    public final HashMap<String, Object> $params;
    // suspend state: 0 = start, 1 = resumed after the API call
    public int baseUrl;

    public NoOpListener$2(HashMap<String, Object> map, Continuation<? super NoOpListener$2> continuation) {
        // Arity 2 matches Function2, which takes the scope and the continuation.
        super(2, (Continuation) continuation);
        this.$params = map;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super CategoryResult> continuation) {
        // Running on a new instance resets the state to 0 for each call while keeping the same
        // $params.
        return ((NoOpListener$2) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored, and only the parameter map and the continuation are
        // carried over.
        return (Continuation<Unit>) (Continuation) new NoOpListener$2(this.$params, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.baseUrl;
        // Only states 0 and 1 exist, so any other value throws IllegalStateException.
        if (i != 0) {
            if (i == 1) {
                // When resumed, obj is the outcome of getCategory, and a failure is rethrown here
                // before the cast below.
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            AppEnv apiServiceHelper = ApiProvider.INSTANCE.getApi();
            HashMap<String, Object> map = this.$params;
            // The state is set before the request so that the resume after a suspension goes
            // straight to reading the result.
            this.baseUrl = 1;
            obj = apiServiceHelper.getCategory(map, this);
            // The suspension marker is returned up the stack, and the category result comes back
            // through a later invokeSuspend.
            if (obj == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        return ((ApiResult) obj).apiData();
    }
}
