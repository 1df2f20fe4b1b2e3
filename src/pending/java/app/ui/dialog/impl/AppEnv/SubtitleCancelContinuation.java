/*
 * Coroutine body that marks the captured AppEnv active and then removes it through the cache DAO
 * obtained from the DatabaseHolder singleton. create copies the captured AppEnv into a fresh
 * instance for each launch. invoke builds that instance and runs invokeSuspend with Unit. No step
 * suspends, so only label 0 ever runs.
 */
package app.ui.dialog.impl.AppEnv;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.cache.holder.DatabaseHolder;
import app.ui.dialog.data.env.AppEnv;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SubtitleCancelContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // resume point of the coroutine state machine
    public int label;
    /**
     * AppEnv captured at construction; when it is null the body returns Unit without touching the
     * database.
     */
    public final AppEnv codec;

    public SubtitleCancelContinuation(AppEnv appEnv, Continuation<? super SubtitleCancelContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.codec = appEnv;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SubtitleCancelContinuation(this.codec, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SubtitleCancelContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The suspension marker is discarded because this body has no suspending call, so label is
        // never advanced past 0.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                AppEnv appEnv = this.codec;
                if (appEnv != null) {
                    // The flag is set before remove, so the DAO receives the object already marked
                    // active.
                    appEnv.setActive(true);
                    DatabaseHolder.getInstance().getCacheDao().remove(appEnv);
                    break;
                }
                break;
            default:
                // Any label other than 0 is an impossible resume state for this single-step body.
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        return Unit.INSTANCE;
    }
}
