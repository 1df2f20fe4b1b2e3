/*
 * Reports a failed load. When invoked with a scope, a Throwable and a continuation, it calls the
 * callback with false and an empty list and finishes without suspending. The Throwable is never
 * read, so the callback learns only that loading failed. LoginCallback.loadData registers it
 * through CoroutineRequest.onError.
 */
package app.reader.home.tag.adapter;

import com.teltavik.reader.bookshelf.bean.NovelInfo;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Reports a failed load to the callback with an empty list. */
public final class LoadErrorSuspendLambda extends SuspendLambda
        implements Function3<CoroutineScope, Throwable, Continuation<? super Unit>, Object> {
    /**
     * 0 on every fresh instance; the single-step body throws on any other value.
     */
    public int label;
    /**
     * Receives (false, empty list); shared with the success lambda of the same loadData call.
     */
    public final Function2<Boolean, List<NovelInfo>, Unit> callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        // A non-null empty list is passed rather than null; LoginCallback's handler ignores the
        // list whenever the flag is false.
        callback.invoke(Boxing.boxBoolean(false),
                CollectionsKt.emptyList());
        return Unit.INSTANCE;
    }

    public LoadErrorSuspendLambda(Function2<? super Boolean, ? super List<NovelInfo>, Unit> callback,
            Continuation<? super LoadErrorSuspendLambda> continuation) {
        // Arity 3 matches Function3: a scope, the error and a continuation.
        super(3, (Continuation) continuation);
        this.callback = (Function2<Boolean, List<NovelInfo>, Unit>) (Function2) callback;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Throwable error,
            Continuation<? super Unit> continuation) {
        // A new instance per error keeps label at 0 for each run.
        return new LoadErrorSuspendLambda(callback,
                (Continuation) continuation)
                .invokeSuspend(Unit.INSTANCE);
    }
}
