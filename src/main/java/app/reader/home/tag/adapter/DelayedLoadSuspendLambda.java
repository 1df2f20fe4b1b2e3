/*
 * Runs as a two-argument suspend lambda that asks NovelRepository.INSTANCE for the novels of the
 * id held in delay and returns the list, or the suspension marker while the fetch is pending. The
 * label field tracks progress: at 0 the fetch is started, and at 1 the coroutine has resumed with
 * the fetch outcome, which is checked for failure and returned as is. LoginCallback.loadData hands
 * a new instance to CoroutineRequest.async, alongside the success and error lambdas.
 */
package app.reader.home.tag.adapter;

import com.teltavik.reader.bookshelf.bean.NovelInfo;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.network.client.api.repository.NovelRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* Fetches the books of a tag from the repository. */
public final class DelayedLoadSuspendLambda extends SuspendLambda
        implements Function2<Object, Object, Object> {
    /**
     * Resume point of the state machine: 0 before the fetch, 1 once it has been started; any other
     * value makes invokeSuspend throw.
     */
    public int label;
    /**
     * The id passed to fetchCategoryNovels; set once in the constructor and carried over by
     * create, so each run asks for the same id.
     */
    public final int delay;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Marker compared with the fetch result to tell a suspended call from an immediate value.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            // Resumed path: obj holds the fetch outcome, so a failure is rethrown here and a
            // success falls through to be returned.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            NovelRepository repository = NovelRepository.INSTANCE;
            int tagId = delay;
            // Set before the call so that when the repository resumes this continuation,
            // invokeSuspend takes the resumed branch instead of fetching again.
            label = 1;
            obj = repository.fetchCategoryNovels(tagId, this);
            if (obj == suspended) {
                return suspended;
            }
        }
        return obj;
    }

    public DelayedLoadSuspendLambda(int delay,
            Continuation<? super DelayedLoadSuspendLambda> continuation) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, (Continuation) continuation);
        this.delay = delay;
    }

    @Override
    public final Continuation<Unit> create(Object value,
            Continuation<?> continuation) {
        // A fresh instance per run starts at label 0 with its own state.
        return (Continuation<Unit>) (Continuation) new DelayedLoadSuspendLambda(delay,
                (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope,
                (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope scope,
            Continuation<? super List<NovelInfo>> continuation) {
        // The Unit argument only passes the throwOnFailure check on the first step.
        return ((DelayedLoadSuspendLambda) (Object) create(scope, continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}
