/*
 * Handles an exception raised while loading reading initialisation data, as a suspend lambda that
 * takes that exception. Any error that is not an AppException goes to a failure block built from
 * the callback and run on the main dispatcher. An AppException instead triggers a lookup of the
 * stored entry and its read config by key, and the resulting pair goes with the task and block to
 * a success step on the immediate main dispatcher. Any failure in that fallback becomes a Result
 * failure and is reported through another main-dispatcher block built from the callback.
 */
package app.reader.core.init;

import app.util.KotlinResults;

import android.util.Log;

import com.teltavik.reader.read.model.ReadInitModel;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import app.bridge.core.util.LogConfig;
import app.ui.dialog.ByteTextHelper;
import app.cache.holder.DatabaseHolder;
import app.reader.core.cache.holder.AppEnv;
import app.reader.core.net.error.AppException;

public final class ReadInitLoadTask$7 extends SuspendLambda
        implements Function2<Exception, Continuation<? super Unit>, Object> {
    /**
     * Holds the exception passed to create, which is read in state 0; before the label-2
     * suspension it is overwritten with the failed outcome.
     */
    public Object L$0;
    /**
     * Resume point: 0 for a fresh start, 1 after the success step, 2 after the fallback failure
     * report, 3 after the direct failure report.
     */
    public int label;
    public final String val$key;
    public final ReadInitLoadTask val$task;
    public final Function1<Pair<AppEnv, ReadInitModel>, Unit> val$block;
    public final Function0<Unit> val$callback;

    @Override
    public final Object invokeSuspend(Object result) {
        // Sentinel compared with each withContext result; when it is returned, the lambda has
        // suspended and must return it so that it is resumed later through this method.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = label;
        Object outcome;
        done: {
            Throwable error;
            failed: {
                if (state != 0) {
                    if (state != 1) {
                        // Only labels 0 to 3 are ever set, so any other value means the lambda was
                        // resumed in an invalid state.
                        if (state != 2 && state != 3) {
                            String message = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                            throw new IllegalStateException(message);
                        }
                        // Both failure reports are final steps, so after resuming from either one,
                        // only a failed resume value matters; otherwise the lambda just finishes.
                        ResultKt.throwOnFailure(result);
                        return Unit.INSTANCE;
                    }
                    // On resuming after the success step, a failure carried in the resume value is
                    // sent to the failure report instead of being thrown out.
                    try {
                        ResultKt.throwOnFailure(result);
                    } catch (Throwable e1) {
                        error = e1;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    // Any other error goes straight to the failure callback
                    if (!((Exception) L$0 instanceof AppException)) {
                        if (LogConfig.isDebug()) {
                            Log.i(ByteTextHelper.toText(new byte[]{},
                                    new byte[]{}),
                                    ByteTextHelper.toText(new byte[]{},
                                    new byte[]{}));
                        }
                        Function0<Unit> callback = val$callback;
                        MainCoroutineDispatcher main = Dispatchers.getMain();
                        ReadInitLoadTask$7$1 failure = new ReadInitLoadTask$7$1(null, callback);
                        // The label is set before withContext so that a later resume lands on the
                        // finishing branch rather than repeating this work.
                        label = 3;
                        if (BuildersKt.withContext(main, failure, this) == suspended) {
                            return suspended;
                        }
                        return Unit.INSTANCE;
                    }
                    // An app error falls back to the locally stored entry
                    if (LogConfig.isDebug()) {
                        Log.i(ByteTextHelper.toText(new byte[]{},
                                new byte[]{}),
                                ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    }
                    String key = val$key;
                    ReadInitLoadTask task = val$task;
                    Function1<Pair<AppEnv, ReadInitModel>, Unit> block = val$block;
                    try {
                        Result.Companion companion = Result.Companion;
                        // The key is looked up three times; a miss on this first check throws an
                        // AppException with code 0, which the catch below turns into a failure
                        // outcome.
                        if (DatabaseHolder.getInstance()
                                .getDao().findByKey(key) == null) {
                            if (LogConfig.isDebug()) {
                                Log.i(ByteTextHelper.toText(new byte[]{},
                                        new byte[]{}),
                                        ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                            }
                            String message = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                            throw new AppException(0,
                                    message);
                        }
                        AppEnv entry = DatabaseHolder.getInstance()
                                .getDao().findByKey(key);
                        // If the entry is gone by the second or third lookup, the null check
                        // throws and the same catch sends that error to the failure report.
                        Intrinsics.checkNotNull(entry);
                        ReadInitModel model = new ReadInitModel(null, null, 3, null);
                        AppEnv entry1 = DatabaseHolder.getInstance()
                                .getDao().findByKey(key);
                        Intrinsics.checkNotNull(entry1);
                        // An empty model is filled from the stored entry plus the read config
                        // loaded for the same key.
                        ReadInitModel model1 = model.fillData(entry1,
                                DatabaseHolder.getInstance()
                                .getReadConfigDao().loadConfig(key));
                        Pair pair = new Pair<>(entry, model1);
                        // Main.immediate may run the success step without redispatching when
                        // already on the main thread; both failure reports use plain Main.
                        MainCoroutineDispatcher immediate = Dispatchers.getMain().getImmediate();
                        ReadInitLoadTask$7$1_ success = new ReadInitLoadTask$7$1_(null,
                                task, pair, block);
                        // If the success step does not suspend, control falls through to the
                        // success outcome below, the same as resuming with label 1.
                        label = 1;
                        if (BuildersKt.withContext(immediate, success, this) == suspended) {
                            return suspended;
                        }
                    } catch (Throwable e1) {
                        error = e1;
                        break failed;
                    }
                }
                try {
                    // Reached after an immediate success and after a clean resume at label 1; a
                    // success outcome skips the failure report.
                    outcome = KotlinResults.constructor_impl(Unit.INSTANCE);
                    break done;
                } catch (Throwable e1) {
                    error = e1;
                }
            }
            Result.Companion companion = Result.Companion;
            // Every error routed here becomes a failed Result, for example the code-0 AppException
            // thrown for a missing key.
            outcome = KotlinResults.constructor_impl(ResultKt.createFailure(error));
        }
        Function0<Unit> callback = val$callback;
        // Loading the stored entry failed as well: report the failure on the main thread
        if (KotlinResults.exceptionOrNull_impl(outcome) != null) {
            if (LogConfig.isDebug()) {
                Log.i(ByteTextHelper.toText(new byte[]{},
                        new byte[]{}),
                        ByteTextHelper.toText(new byte[]{},
                        new byte[]{}));
            }
            MainCoroutineDispatcher main = Dispatchers.getMain();
            ReadInitLoadTask$7$2_ failure = new ReadInitLoadTask$7$2_(null, callback);
            // Storing the outcome in L$0 keeps it reachable across the suspension, and label 2
            // makes the resume finish directly.
            L$0 = outcome;
            label = 2;
            if (BuildersKt.withContext(main, failure, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    public ReadInitLoadTask$7(String key, ReadInitLoadTask task,
            Function1<? super Pair<AppEnv, ReadInitModel>, Unit> block,
            Function0<Unit> callback,
            Continuation<? super ReadInitLoadTask$7> continuation) {
        // Arity 2 matches the two parameters of Function2: the exception and the continuation.
        super(2, (Continuation) continuation);
        val$key = key;
        val$task = task;
        val$block = (Function1<Pair<AppEnv, ReadInitModel>, Unit>) (Function1) block;
        val$callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value,
            Continuation<?> continuation) {
        // Each call gets a fresh instance with the same captured key, task, block and callback, so
        // label and L$0 start clean for every call.
        ReadInitLoadTask$7 lambda = new ReadInitLoadTask$7(val$key, val$task,
                val$block, val$callback, (Continuation) continuation);
        lambda.L$0 = value;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Exception e,
            Continuation<? super Unit> continuation) {
        // Starts at label 0; the Unit passed as the resume value is only checked for failure.
        return ((ReadInitLoadTask$7) (Object) create(e, continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}
