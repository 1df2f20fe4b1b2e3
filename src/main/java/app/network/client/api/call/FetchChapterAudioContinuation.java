/*
 * Fetches the chapter audio list through the shared API client as a coroutine body. invoke builds
 * a fresh instance with create and runs invokeSuspend on it. invokeSuspend sends the params map
 * and returns either the suspension marker or the unwrapped result. The label field carries the
 * current step across a suspension, so a resumed call continues after the request instead of
 * starting over.
 */
package app.network.client.api.call;

import app.network.client.remote.ApiProvider;
import app.network.client.remote.api.AppEnv;

import com.teltavik.reader.net.api.ApiResult;
import com.teltavik.reader.player.bean.ChapterAudio;

import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class FetchChapterAudioContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * The same map reference is handed to every instance built by create and then to
     * getChapterAudioList.
     */
    public final HashMap<String, Object> params;

    // State 0 sends the request, state 1 resumes with the API result.
    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                // Rethrows if the incoming value is a failed Result; on the first run invoke
                // passes Unit here.
                ResultKt.throwOnFailure(obj);
                AppEnv api = ApiProvider.INSTANCE.getApi();
                HashMap<String, Object> map = this.params;
                // Set before the call so that, if the request suspends, the resumed invokeSuspend
                // lands in case 1 instead of sending the request a second time.
                this.label = 1;
                obj = api.getChapterAudioList(map, this);
                if (obj == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Reached for any label other than 0 or 1.
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // Both the direct path (no suspension) and the resumed path end here with obj holding the
        // ApiResult.
        return ((ApiResult) obj).apiData();
    }

    public FetchChapterAudioContinuation(HashMap<String, Object> hashMap, Continuation<? super FetchChapterAudioContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.params = hashMap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchChapterAudioContinuation(this.params, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super List<ChapterAudio>> continuation) {
        // Each call runs on a new instance whose label starts at 0, so this lambda can be invoked
        // repeatedly.
        return ((FetchChapterAudioContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
