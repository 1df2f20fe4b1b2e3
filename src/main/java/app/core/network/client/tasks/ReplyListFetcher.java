/*
 * Runs a one-shot coroutine that passes a caller-supplied parameter map to the API client's
 * getReplyList and returns the data inside the ApiResult. invoke creates a fresh instance with
 * create and calls invokeSuspend. label moves from 0, where the request is sent, to 1, where a
 * resumed result is checked before its payload is extracted.
 */
package app.core.network.client.tasks;

import app.network.client.remote.ApiProvider;
import app.network.client.remote.api.AppEnv;

import com.teltavik.reader.comment.bean.ReplyListResult;
import com.teltavik.reader.net.api.ApiResult;

import java.util.HashMap;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ReplyListFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ReplyListResult>, Object> {
    /**
     * Handed to getReplyList as the same map reference, so changes the caller makes before the
     * request is sent are visible to it.
     */
    public final HashMap<String, Object> $params;
    /**
     * 0 means the request has not been sent and 1 means it is waiting for or holding
     * getReplyList's result. Other values are rejected.
     */
    public int label;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation continuation) {
        // A new instance shares the same params map but starts with its own label at 0.
        return (Continuation<Unit>) (Continuation) new ReplyListFetcher(this.$params, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ReplyListResult> continuation) {
        return ((ReplyListFetcher) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            AppEnv client = ApiProvider.INSTANCE.getApi();
            HashMap<String, Object> hashMap = this.$params;
            // Advanced before the call so that a suspension resumes into the label-1 branch rather
            // than sending the request again.
            this.label = 1;
            obj = client.getReplyList(hashMap, this);
            if (obj == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i != 1) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        } else {
            // Rethrows any failure carried by the resumed result before it is cast to ApiResult.
            ResultKt.throwOnFailure(obj);
        }
        // Reached with the ApiResult either returned directly by getReplyList or delivered on
        // resume, then unwrapped to the reply list.
        return ((ApiResult) obj).apiData();
    }
    
    public ReplyListFetcher(HashMap<String, Object> $params, Continuation<? super ReplyListFetcher> $completion) {
        super(2,(Continuation) $completion);
        this.$params = $params;
    }
}
