/*
 * Saves a chapter id and position through the shared API client as a coroutine body. invoke builds
 * a fresh instance via create, carrying the same chapterId and position, and runs invokeSuspend on
 * it. invokeSuspend wraps both values in a ChapterSaveRequest, sends it, and returns either the
 * suspension marker or the unwrapped result. The label field records which step to resume at.
 */
package app.network.client.api.call;

import app.network.client.remote.ApiProvider;
import app.network.client.remote.api.AppEnv;

import com.teltavik.reader.net.api.ApiResult;
import com.teltavik.reader.read.model.ChapterSaveRequest;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class SaveChapterContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public int label;
    public final String chapterId;
    public final int position;

    // State 0 sends the request, state 1 resumes with the API result.
    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                // A failed Result passed in is rethrown here; a normal first run receives Unit.
                ResultKt.throwOnFailure(obj);
                AppEnv api = ApiProvider.INSTANCE.getApi();
                // Built only in state 0, so a resumption neither rebuilds nor resends the request.
                ChapterSaveRequest request = new ChapterSaveRequest(this.chapterId, this.position);
                // Must change before saveChapter is called, because the API may resume this
                // instance from inside or after that call.
                this.label = 1;
                obj = api.saveChapter(request, this);
                // On suspension the marker goes up the call chain, and this instance is later
                // resumed with the response as obj.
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
        // The direct and resumed paths both reach here with obj holding the ApiResult.
        return ((ApiResult) obj).apiData();
    }

    public SaveChapterContinuation(String str, int i, Continuation<? super SaveChapterContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.chapterId = str;
        this.position = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies both fields into the new instance so every run sends the same request.
        return (Continuation<Unit>) (Continuation) new SaveChapterContinuation(this.chapterId, this.position, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Boolean> continuation) {
        return ((SaveChapterContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
