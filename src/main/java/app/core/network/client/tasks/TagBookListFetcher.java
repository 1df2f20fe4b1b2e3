/*
 * Runs a one-shot coroutine that fetches the list of books for one tag id through the API client
 * and returns the List of NovelInfo inside the ApiResult. invoke creates a fresh instance and
 * starts invokeSuspend. label tracks whether queryTagBookList has been called (0 to 1), so a
 * resumed call skips straight to unwrapping the result.
 */
package app.core.network.client.tasks;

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

public final class TagBookListFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<NovelInfo>>, Object> {
    public final int $tagId;
    /**
     * 0 before queryTagBookList is called and 1 after. A different value causes
     * IllegalStateException.
     */
    public int label;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the tag id is carried over, so the copy runs from label 0 under the new
        // continuation.
        return (Continuation<Unit>) (Continuation) new TagBookListFetcher(this.$tagId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super List<NovelInfo>> continuation) {
        return ((TagBookListFetcher) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            AppEnv client = ApiProvider.INSTANCE.getApi();
            // The tag id is the only field of the request built here.
            TagBookListRequest tagBookListRequest = new TagBookListRequest(this.$tagId);
            // Must be set before queryTagBookList because a suspended call re-enters
            // invokeSuspend, which has to know that the request was already sent.
            this.label = 1;
            obj = client.queryTagBookList(tagBookListRequest, this);
            if (obj == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i != 1) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        } else {
            // On resume, obj holds queryTagBookList's outcome, and a failure in it is rethrown
            // here.
            ResultKt.throwOnFailure(obj);
        }
        // Unwraps the ApiResult from either path into the book list given to the caller.
        return ((ApiResult) obj).apiData();
    }
    
    public TagBookListFetcher(int tagId,Continuation<? super TagBookListFetcher> $completion){
        super(2,(Continuation) $completion);
        this.$tagId = tagId;
    }
}
