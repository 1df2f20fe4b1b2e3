/*
 * Runs as a coroutine that wipes the bookmark, chapter and progress tables, the book repository,
 * the shelf store, read history and several reader preferences, then switches to the main
 * dispatcher to run ResultPostCoroutine. invokeSuspend is a state machine keyed on label. State 0
 * does the clearing and may suspend inside the shelf clear. State 1 resumes after that suspension
 * and finishes the preference resets. State 2 resumes after the main-thread step. A failure
 * anywhere in the clearing is caught and wrapped, and the main-thread post still runs afterwards.
 */
package app.bookshelf.adapter.callback;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import app.bridge.core.util.ReaderPrefsStore;
import app.ui.dialog.prefetch.cache.ReadHistoryStore;
import app.bookshelf.adapter.data.BookRepository;
import app.cache.holder.DatabaseHolder;
import app.ui.dialog.ByteTextHelper;

/**
 * Clears local data after a user change, then posts the refresh on the main thread.
 */
public final class ClearDataCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Resume point of the state machine: 0 before any work, 1 after the shelf clear suspended, 2
     * after the main-thread step suspended.
     */
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        // Marker a suspending call returns when it has not finished; comparing against it decides
        // whether to return now and wait to be resumed.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = this.label;
        // Leaving clearDone by break means clearing finished without error; falling out of
        // clearFailed instead records the caught error first.
        clearDone: {
            Throwable error;
            clearFailed: {
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            // Any other label is a state this method never sets, so resuming with
                            // it fails.
                            throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                        }
                        // State 2: the main-thread step has already run, and only a failure
                        // reported by it is rethrown.
                        ResultKt.throwOnFailure(result);
                        return Unit.INSTANCE;
                    }
                    try {
                        // State 1: a failure reported for the shelf clear skips the preference
                        // resets and goes to the failure path.
                        ResultKt.throwOnFailure(result);
                    } catch (Throwable th) {
                        error = th;
                        break clearFailed;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    try {
                        Result.Companion companion = Result.Companion;
                        // These deletes run while label is still 0, and label becomes 1 before the
                        // suspending call, so a resume at state 1 never repeats them.
                        DatabaseHolder.getDatabase().getBookmarkDao().deleteAll();
                        DatabaseHolder.getDatabase().getChapterDao().deleteAll();
                        DatabaseHolder.getDatabase().getProgressDao().deleteAll();
                        BookRepository.INSTANCE.clearAll();
                        this.label = 1;
                        if (app.ui.dialog.sync.db.ShelfStore.clearAll(this) == suspended) {
                            return suspended;
                        }
                    } catch (Throwable th) {
                        error = th;
                        break clearFailed;
                    }
                }
                try {
                    // Reached straight from state 0 when the shelf clear did not suspend, or from
                    // state 1 after it resumed.
                    ReadHistoryStore.INSTANCE.clear();
                    // Resets the last-read time, the book-detail download info, the first-recharge
                    // flag and the search history to zero, false or an empty string.
                    ReaderPrefsStore.INSTANCE.setLongPreference(ReaderPrefsStore.INSTANCE.getLastReadTimeKey(), 0L);
                    ReaderPrefsStore.INSTANCE.setLongPreference(ReaderPrefsStore.INSTANCE.getBookDetailDownloadInfoKey(), 0L);
                    ReaderPrefsStore.INSTANCE.setBooleanPreference(ReaderPrefsStore.INSTANCE.getFirstRechargeStateKey(), false);
                    ReaderPrefsStore.INSTANCE.setStringPreference(ReaderPrefsStore.INSTANCE.getSearchHistoryKey(), "");
                    break clearDone;
                } catch (Throwable th2) {
                    error = th2;
                }
            }
            Result.Companion companion = Result.Companion;
            // The error is wrapped into a failure Result and dropped, so a clearing error does not
            // stop the refresh below.
            ResultKt.createFailure(error);
        }
        // Both success and caught failure reach this point, so the main-thread refresh runs
        // whenever nothing was rethrown above.
        MainCoroutineDispatcher main = Dispatchers.getMain();
        ResultPostCoroutine resultPostCoroutine = new ResultPostCoroutine(null);
        // Label 2 marks that the next resumption comes back from withContext.
        this.label = 2;
        if (BuildersKt.withContext(main, resultPostCoroutine, this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }

    public ClearDataCoroutine(Continuation<? super ClearDataCoroutine> completion) {
        // Arity 2 matches the Function2 signature of scope plus continuation.
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a fresh instance bound to the completion; the scope value is not stored.
        return (Continuation<Unit>) (Continuation) new ClearDataCoroutine((Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        // Launch entry: creates a new instance and starts it at state 0 with Unit as the initial
        // result.
        return ((ClearDataCoroutine) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }
}
