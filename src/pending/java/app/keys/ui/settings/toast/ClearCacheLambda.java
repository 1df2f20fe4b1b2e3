/*
 * Wipes the stored reading data and then moves to the main dispatcher to announce it.
 * invokeSuspend deletes all chapter, bookmark and progress rows through DatabaseHolder, clears
 * CacheManager, awaits StorageCleaner.suspendClear and resets two reader time preferences to 0. It
 * then runs PostCacheStateLambda on Dispatchers.getMain through withContext. label records where
 * to resume: 0 is a fresh start, 1 follows the storage clear and 2 follows the main-thread step.
 * Failures in the clearing steps are caught, so the main-thread step is still reached.
 */
package app.keys.ui.settings.toast;

import app.util.KotlinResults;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlin.Result;

import app.bridge.core.util.ReaderPrefsStore;
import app.keys.ui.cache.CacheManager;
import app.cache.holder.DatabaseHolder;
import app.keys.ui.reader.prefs.ReaderSettings;
import app.keys.ui.storage.files.StorageCleaner;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.ui.dialog.ByteTextHelper;

public final class ClearCacheLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;

    public ClearCacheLambda(Continuation<? super ClearCacheLambda> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation) new ClearCacheLambda((Continuation) $completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((ClearCacheLambda) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Sentinel compared with the return value of each suspending call. A match means the call
        // parked this coroutine, and it will be resumed later through invokeSuspend.
        Object $this$getCOROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure($result);
                try {
                    Result.Companion companion = Result.Companion;
                    DatabaseHolder.getDatabase().getChapterDao().deleteAll();
                    DatabaseHolder.getDatabase().getBookmarkDao().deleteAll();
                    DatabaseHolder.getDatabase().getProgressDao().deleteAll();
                    CacheManager.INSTANCE.clearCache();
                    // Set before the call so that a resume after suspension lands in case 1
                    // instead of repeating the database deletes.
                    this.label = 1;
                    // If suspendClear finishes without suspending, execution carries on below and
                    // resets the preferences in the same pass. Case 1 repeats those steps only for
                    // the resumed path.
                    if (StorageCleaner.suspendClear(this) == $this$getCOROUTINE_SUSPENDED) {
                        return $this$getCOROUTINE_SUSPENDED;
                    }
                    ReaderSettings.INSTANCE.getPrefs();
                    // Zeroes the last-read time. The next line zeroes the quit-read-page random
                    // time.
                    ReaderPrefsStore.INSTANCE.setLongPreference(ReaderPrefsStore.INSTANCE.getLastReadTimeKey(), 0L);
                    KotlinResults.constructor_impl(ReaderPrefsStore.INSTANCE.setLongPreference(ReaderPrefsStore.INSTANCE.getQuitReadPageRandomTimeKey(), 0L));
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    KotlinResults.constructor_impl(ResultKt.createFailure(th));
                }
                break;
            case 1:
                // Resumed after the suspending clear has finished
                try {
                    // Rethrows a failure delivered from suspendClear. The catch then skips both
                    // preference resets.
                    ResultKt.throwOnFailure($result);
                    ReaderSettings.INSTANCE.getPrefs();
                    ReaderPrefsStore.INSTANCE.setLongPreference(ReaderPrefsStore.INSTANCE.getLastReadTimeKey(), 0L);
                    KotlinResults.constructor_impl(ReaderPrefsStore.INSTANCE.setLongPreference(ReaderPrefsStore.INSTANCE.getQuitReadPageRandomTimeKey(), 0L));
                } catch (Throwable th2) {
                    Result.Companion companion3 = Result.Companion;
                    KotlinResults.constructor_impl(ResultKt.createFailure(th2));
                }
                break;
            case 2:
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        }
        // Reached from case 0 or case 1 after the break. PostCacheStateLambda is built with a null
        // completion because its create later binds the real one.
        MainCoroutineDispatcher main = Dispatchers.getMain();
        PostCacheStateLambda o = new PostCacheStateLambda(null);
        // With label 2, a later resume enters case 2 and returns Unit once the main-thread step
        // has finished.
        this.label = 2;
        if (BuildersKt.withContext(main, o, this) == $this$getCOROUTINE_SUSPENDED) {
            return $this$getCOROUTINE_SUSPENDED;
        }
        return Unit.INSTANCE;
    }
}
