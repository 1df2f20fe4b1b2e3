/*
 * Runs a one-step coroutine body that enables a cached entry and writes it back through the
 * database holder's cache. There is no suspension point, so the body finishes on its first resume
 * and returns Unit.
 */
package app.core.main.ui.dialog;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.cache.holder.DatabaseHolder;
import app.core.main.cache.entity.CachedEntry;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ServiceBindContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CachedEntry env;
    public int label;

    public ServiceBindContinuation(CachedEntry cachedEntry, Continuation<? super ServiceBindContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.env = cachedEntry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Only label 0 is valid. The body never suspends, so any other label is a resume it cannot
        // handle, and it throws.
        if (this.label != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        CachedEntry entry = this.env;
        // A null entry skips both the enable and the write, and the coroutine still completes with
        // Unit.
        if (entry != null) {
            entry.setEnabled(true);
            DatabaseHolder.getInstance().getQuitReadPageRandomTimeKey().cachedData(entry);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each new instance shares the same entry and starts at label 0.
        return (Continuation<Unit>) (Continuation) new ServiceBindContinuation(this.env, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Builds a fresh instance per call and runs it at once, passing Unit as the prior result,
        // which throwOnFailure lets through.
        return ((ServiceBindContinuation) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
