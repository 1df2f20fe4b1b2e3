/*
 * Sets a new count on an AppEnv, takes a cached record for that count when the count changed, and
 * saves the environment. Then, when the count changed or force is set, it loads the pages through
 * EnvRepository; if that yields true, it decodes the environment and passes it to
 * refreshObservable. tableExpression holds the resume point (0 start, 1 after load, 2 after
 * refresh), while state and movedEvent carry the environment and force flag across the load
 * suspension. Failures during load or refresh are wrapped into a Result that is not kept, so the
 * lambda returns Unit either way.
 */
package app.ui.dialog.loader.work;

import app.util.KotlinResults;

import kotlin.Result;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.cache.holder.DatabaseHolder;
import app.ui.dialog.cache.holder.AppEnv;
import app.ui.dialog.cache.holder.CacheRecord;
import app.ui.dialog.cache.holder.DecodedEnv;
import app.ui.dialog.repository.remote.EnvRepository;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

/**
 * Applies a new count to the environment and stores it; when the count changed or a reload is
 * forced, the pages are loaded and, on success, the decoded environment is refreshed.
 */
public final class DelayedLoadSuspendLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AppEnv $env;
    public final boolean force;
    /**
     * Copy of the force flag kept across the load suspension and read back when resuming at label
     * 1.
     */
    public boolean movedEvent;
    /**
     * Holds the AppEnv only while the load is suspended; it is cleared before the refresh call.
     */
    public Object state;
    public int tableExpression;
    /**
     * The count to apply to the environment.
     */
    public final int window;

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int currentLabel = this.tableExpression;
        boolean refresh = false;
        Throwable failure;
        finished: {
            failed: {
                succeeded: {
                    boolean forceReload;
                    AppEnv value;
                    if (currentLabel == 0) {
                        ResultKt.throwOnFailure($result);
                        value = this.$env;
                        // A null environment ends the work at once without saving or loading.
                        if (value == null) {
                            return Unit.INSTANCE;
                        }
                        // Compared before setCount: count 3 with window 5 gives true; 5 with 5
                        // gives false, so the cache lookup is skipped but the save still happens.
                        boolean changed = value.getCount() != this.window;
                        value.setCount(this.window);
                        if (changed) {
                            // The lookup is keyed by pages and the new count; with no match, the
                            // environment keeps its current record.
                            CacheRecord cache = DatabaseHolder.getInstance().getCacheDao().find(value.getPages(), this.window);
                            if (cache != null) {
                                value.setRecord(cache.getPayload());
                            }
                        }
                        DatabaseHolder.getInstance().getWriter().save(value);
                        forceReload = this.force;
                        try {
                            Result.Companion companion = Result.Companion;
                            // With force off and the count unchanged, nothing is loaded and the
                            // work ends as a success.
                            if (!forceReload && !changed) {
                                break succeeded;
                            }
                            String str = value.getPages();
                            // Environment, flag and label are stored before load so the resumed
                            // call at label 1 can rebuild them.
                            this.state = value;
                            this.movedEvent = forceReload;
                            this.tableExpression = 1;
                            $result = EnvRepository.load(str, 2, this);
                            if ($result == coroutine_suspended) {
                                return coroutine_suspended;
                            }
                        } catch (Throwable error) {
                            failure = error;
                            break failed;
                        }
                    } else if (currentLabel == 1) {
                        // Resuming after load restores the locals that were saved before
                        // suspending.
                        forceReload = this.movedEvent;
                        value = (AppEnv) this.state;
                        try {
                            ResultKt.throwOnFailure($result);
                        } catch (Throwable error) {
                            failure = error;
                            break failed;
                        }
                    } else if (currentLabel == 2) {
                        // Label 2 means refresh has finished; only its failure needs checking.
                        try {
                            ResultKt.throwOnFailure($result);
                            break succeeded;
                        } catch (Throwable error) {
                            failure = error;
                            break failed;
                        }
                    } else {
                        throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    }
                    try {
                        // Here $result is the Boolean from load; false ends successfully with no
                        // refresh.
                        if (((Boolean) $result).booleanValue()) {
                            DecodedEnv prepared = AppEnv.decode$default(value, 0, 2, 1, null);
                            // refresh is true only when forced, so a reload caused by a changed
                            // count alone passes false.
                            if (forceReload) {
                                refresh = true;
                            }
                            this.state = null;
                            this.tableExpression = 2;
                            if (EnvRepository.refreshObservable(prepared, refresh, this) == coroutine_suspended) {
                                return coroutine_suspended;
                            }
                        }
                    } catch (Throwable error) {
                        failure = error;
                        break failed;
                    }
                }
                // Reached directly when loading is skipped, when load returns false, or when
                // refresh completes without suspending.
                try {
                    KotlinResults.constructor_impl(Unit.INSTANCE);
                    break finished;
                } catch (Throwable error) {
                    failure = error;
                }
            }
            // Any caught failure from load or refresh is wrapped here instead of being rethrown.
            Result.Companion companion = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(failure));
        }
        return Unit.INSTANCE;
    }

    public DelayedLoadSuspendLambda(AppEnv env, int window, boolean force, Continuation <? super DelayedLoadSuspendLambda> completion) {
        super(2, (Continuation <Object>)completion);
        this.$env = env;
        this.window = window;
        this.force = force;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The new instance copies env, window and force and starts at label 0, so each invocation
        // runs the whole sequence afresh.
        return (Continuation<Unit>) (Continuation) new DelayedLoadSuspendLambda(this.$env, this.window, this.force, (Continuation<Object>)completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutine_scope, Continuation<? super Unit> continuation) {
        return ((DelayedLoadSuspendLambda) (Object) create(coroutine_scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
