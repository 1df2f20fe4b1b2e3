/*
 * Passes a map of query parameters to the API's searchDetail call as one suspending step and
 * returns the data inside the resulting ApiResult as a CommonNovelListResponse. invoke builds a
 * fresh instance through create, then runs invokeSuspend, which either finishes at once or
 * suspends and is resumed later. The map reference is shared by every instance made from this one,
 * so changes made to it before the call are sent.
 */
package app.ui.dialog.network.coroutine;

import app.network.client.remote.ApiProvider;
import app.network.client.remote.api.AppEnv;

import com.teltavik.reader.category.bean.CommonNovelListResponse;
import com.teltavik.reader.net.api.ApiResult;

import java.util.HashMap;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;

public final class NovelListAltCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super CommonNovelListResponse>, Object> {
    public final HashMap<String, Object> $map;
    public int label;

    public NovelListAltCoroutine(HashMap<String, Object> hashMap, Continuation<? super NovelListAltCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$map = hashMap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance starts with label 0 and the same map; the scope argument plays no part.
        NovelListAltCoroutine coroutine = new NovelListAltCoroutine(this.$map, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super CommonNovelListResponse> continuation) {
        return ((NovelListAltCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // label 0: first run, starts the API call; label 1: resumed with the API result
    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                // Stops with the carried exception if this run was started with a failure result.
                ResultKt.throwOnFailure(obj);
                AppEnv intentHelpers = ApiProvider.INSTANCE.getApi();
                HashMap<String, Object> hashMap = this.$map;
                // Must be set before searchDetail so a suspended call resumes into case 1 and not
                // into a second request.
                this.label = 1;
                obj = intentHelpers.searchDetail(hashMap, this);
                // On suspension the marker goes back up the stack and the result arrives later
                // through case 1.
                if (obj == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Reached only if invokeSuspend runs again after label has moved past 1.
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // obj must be an ApiResult here, whether it was returned directly or delivered on resume.
        return ((ApiResult) obj).apiData();
    }
}
