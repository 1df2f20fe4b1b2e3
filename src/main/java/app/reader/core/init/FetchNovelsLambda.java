/*
 * Suspend lambda that fetches the novel list from NovelRepository.INSTANCE and returns it as its
 * result, ignoring the scope argument. label drives a two-state machine. State 0 starts the fetch
 * and returns the suspension marker if the repository suspends. State 1 runs when the coroutine
 * resumes and takes the list from the resume result.
 */
package app.reader.core.init;

import com.teltavik.reader.bookshelf.bean.NovelInfo;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.network.client.api.repository.NovelRepository;
import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FetchNovelsLambda extends SuspendLambda implements Function2 <CoroutineScope, Continuation<? super List<NovelInfo>>, Object> {
    public int label;

    public FetchNovelsLambda(Continuation<? super FetchNovelsLambda> $completion) {
        super(2, (Continuation) $completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object airports;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                NovelRepository repository = NovelRepository.INSTANCE;
                // label has to be 1 before the call, because a suspended fetch resumes through
                // invokeSuspend on this same object and must then take case 1.
                this.label = 1;
                airports = repository.fetchNovelList(this);
                // An identity check against the marker separates a suspended fetch from one that
                // finished at once; in the second case airports already holds the list.
                if (airports == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // resumed with the value the repository produced
                ResultKt.throwOnFailure(result);
                // throwOnFailure has already rethrown a failed fetch, so only a successful value
                // is returned here.
                airports = result;
                break;
            default:
                throw new IllegalStateException(ByteTextHelper.decode(new byte[]{},
                        new byte[]{}));
        }

        return airports;
    }

    @Override
    public final Continuation <Unit> create(Object value, Continuation <?> completion) {
        // value is dropped because this lambda captures no state; each new instance starts at
        // label 0.
        return (Continuation <Unit>) (Continuation) (new FetchNovelsLambda((Continuation) completion));
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation <? super List <NovelInfo>> completion) {
        return ((FetchNovelsLambda) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
