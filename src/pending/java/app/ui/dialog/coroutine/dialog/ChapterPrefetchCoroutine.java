/*
 * Runs as a coroutine body that checks a chapter cache against the environment's last update time
 * and writes a fresh cache record when that check returns true. The body can suspend twice, first
 * in ChapterCacheStore.verify and then in writeCache. label records which of those calls it is
 * resuming from.
 */
package app.ui.dialog.coroutine.dialog;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.ui.dialog.app.dialog.AppEnv;
import app.ui.dialog.app.dialog.CacheRecord;
import app.ui.dialog.data.cache.ChapterCacheStore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ChapterPrefetchCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * A null environment makes the body finish at once without touching the cache.
     */
    public final AppEnv $env;
    /**
     * Keeps the environment across the suspension in verify so that case 1 can restore it. It is
     * cleared before writeCache because nothing is read after that call.
     */
    public Object L$0;
    public int label;

    public ChapterPrefetchCoroutine(AppEnv env, Continuation<? super ChapterPrefetchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$env = env;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ChapterPrefetchCoroutine(this.$env, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ChapterPrefetchCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        AppEnv env;
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // label 0 is the first run, 1 resumes after verify with its Boolean in $result, and 2
        // resumes after writeCache; any other value throws.
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                AppEnv appEnv = this.$env;
                if (appEnv == null) {
                    return Unit.INSTANCE;
                }
                String lastUpdateTime = appEnv.lastUpdateTime();
                this.L$0 = appEnv;
                this.label = 1;
                Object verify = ChapterCacheStore.verify(lastUpdateTime, 2, this);
                if (verify == coroutine_suspended) {
                    return coroutine_suspended;
                }
                env = appEnv;
                $result = verify;
                break;
            case 1:
                env = (AppEnv) this.L$0;
                ResultKt.throwOnFailure($result);
                break;
            case 2:
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[] {}, new byte[] {}));
        }
        // A false verify result ends the coroutine with no write.
        if (((Boolean) $result).booleanValue()) {
            CacheRecord cacheRecord = AppEnv.getByteTextHelper$default(env, 0, 2, 1, null);
            this.L$0 = null;
            this.label = 2;
            // If writeCache returns without suspending, the body falls through to Unit directly
            // and case 2 is never reached.
            if (ChapterCacheStore.writeCache(cacheRecord, true, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
