/*
 * Requests the daily recommended books from the API supplied by ApiProvider and returns the
 * unwrapped ApiResult payload as a list of NovelInfo. Each invoke builds a fresh instance via
 * create, so baseUrl starts at 0. invokeSuspend then either sends the request or, when resumed,
 * reads the response it delivers.
 */
package app.network.client.remote.fetch;

import app.network.client.remote.ApiProvider;
import app.network.client.remote.api.AppEnv;

import com.teltavik.reader.bookshelf.bean.NovelInfo;
import com.teltavik.reader.net.api.ApiResult;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

// 协程体：调用另一个书单接口，返回 ApiResult 中的数据
public final class NovelListFetch17 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<NovelInfo>>, Object> {
    /**
     * Holds the resume point; it is switched to 1 before the request so that a later resume skips
     * the send.
     */
    public int baseUrl;

    public NovelListFetch17(Continuation<? super NovelListFetch17> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new NovelListFetch17((Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super List<NovelInfo>> p2) {
        // p1 is not kept; only the continuation p2 is passed on as the completion of the new
        // instance.
        return ((NovelListFetch17) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.baseUrl) {
            case 0:
                ResultKt.throwOnFailure(obj);
                AppEnv helper = ApiProvider.INSTANCE.getApi();
                this.baseUrl = 1;
                obj = helper.getDailyRecommendBooks(this);
                if (obj == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;

            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // Both paths end here: an immediate response from case 0 or the resumed one from case 1.
        return ((ApiResult) obj).apiData();
    }
}
