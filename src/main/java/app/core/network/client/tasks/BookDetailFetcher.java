/*
 * Runs a one-shot coroutine that asks the API client from ApiProvider for a novel's detail and
 * returns the payload of the resulting ApiResult. invoke builds a fresh instance through create
 * and runs invokeSuspend. invokeSuspend is a two-state machine keyed on label: state 0 sends a
 * BookDetailRequest built from the captured book id, index and refresh flag, and state 1 picks up
 * the result once the suspended call resumes.
 */
package app.core.network.client.tasks;

import app.network.client.remote.ApiProvider;
import app.network.client.remote.api.AppEnv;

import com.teltavik.reader.net.api.ApiResult;
import com.teltavik.reader.read.model.BookDetailRequest;
import com.teltavik.reader.read.model.NovelDetailNet;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class BookDetailFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super NovelDetailNet>, Object> {
    public final String $bookId;
    public final int $index;
    public final boolean $refresh;
    /**
     * Resume point: 0 before the request is sent and 1 after it is handed to getNovelDetail. Any
     * other value makes invokeSuspend throw IllegalStateException.
     */
    public int label;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation continuation) {
        // Copies the three captured arguments into a new instance tied to the given continuation,
        // so each run starts at label 0 instead of reusing this object's progress.
        return (Continuation<Unit>) (Continuation) new BookDetailFetcher(this.$bookId, this.$index, this.$refresh, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super NovelDetailNet> continuation) {
        return ((BookDetailFetcher) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            AppEnv client = ApiProvider.INSTANCE.getApi();
            BookDetailRequest bookDetailRequest = new BookDetailRequest(this.$bookId, this.$index, this.$refresh);
            // Set before the call so that, if getNovelDetail suspends, the later invokeSuspend
            // resumption takes the label-1 branch with the delivered result.
            this.label = 1;
            obj = client.getNovelDetail(bookDetailRequest, this);
            if (obj == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i != 1) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        } else {
            // On resume, obj is the outcome of getNovelDetail, and a failure carried in it is
            // rethrown here instead of being cast.
            ResultKt.throwOnFailure(obj);
        }
        // Both paths reach here with obj holding the ApiResult, whether the call finished without
        // suspending or was resumed later.
        return ((ApiResult) obj).apiData();
    }
    
    public BookDetailFetcher(String $bookId, int $index, boolean $refresh, Continuation<? super BookDetailFetcher> $completion) {
        super(2,(Continuation) $completion);
        this.$bookId = $bookId;
        this.$index = $index;
        this.$refresh = $refresh;
    }
}
