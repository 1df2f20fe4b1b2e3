/*
 * Fetches the novels for category argument 4 from NovelRepository as a Kotlin coroutine and
 * returns the list unchanged. The baseUrl field is the resume point: 0 starts the fetch and 1
 * resumes with its result. Fetch failures are not caught and reach the caller.
 */
package app.reader.init;

import com.teltavik.reader.bookshelf.bean.NovelInfo;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.network.client.api.repository.NovelRepository;

public final class NovelListLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<NovelInfo>>, Object> {
    public int baseUrl;

    public NovelListLoader(Continuation<? super NovelListLoader> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run starts from state 0 on a fresh instance.
        return (Continuation<Unit>) (Continuation) new NovelListLoader((Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super List<NovelInfo>> continuation) {
        return ((NovelListLoader) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        Object cachedData = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.baseUrl) {
            case 0:
                ResultKt.throwOnFailure(obj);
                NovelRepository repository = NovelRepository.INSTANCE;
                // The state is set before the call so that a suspended call re-enters at case 1.
                this.baseUrl = 1;
                obj = repository.fetchCategoryNovels(4, this);
                if (obj == cachedData) {
                    return cachedData;
                }
                break;
            case 1:
                // On resume, obj is the fetch outcome, and a failure is rethrown here.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Any other state value is rejected.
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // Reached after an immediate or a resumed fetch, with obj holding the list.
        return obj;
    }
}
