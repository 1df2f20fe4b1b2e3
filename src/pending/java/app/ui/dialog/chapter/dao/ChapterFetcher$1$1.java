/*
 * Syncs reading progress through ChapterFetcher.syncProgress, then updates the stored BookReadInfo
 * from the returned ApiResult. invokeSuspend is a two-state machine. State 0 saves the captured
 * book data into fields and suspends on the sync call, and state 1 restores that data when
 * resumed. A result code of 1 writes a new row through the DAO with the read count advanced by
 * one; any other code hands the name, chapter index and old info to
 * ChapterFetcher.updateReadState.
 */
package app.ui.dialog.chapter.dao;

import app.util.KotlinResults;

import android.util.Log;

import com.teltavik.reader.net.api.ApiResult;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import app.bridge.core.util.LogConfig;
import app.ui.dialog.ByteTextHelper;
import app.cache.dao.BookReadInfoDao;
import app.ui.dialog.cache.entity.BookReadInfo;

/**
 * 同步阅读进度：
 * 1. 同步成功且新的已读章节数为 199 时，标记已读完
 * 2. 同步不成功时交由 updateReadState 处理
 */
public final class ChapterFetcher$1$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Resume label read by invokeSuspend: 0 before the sync call, set to 1 just before it may
     * suspend.
     */
    public int NO_CODE;
    /**
     * This field and the four after it hold the DAO, book id, name ref, chapter index and read
     * info across the suspension, because locals do not survive it.
     */
    public Object baseUrl;
    public Object SUCCESS_CODE;
    public Object FAILURE_CODE;
    public int UNKNOWN_ERROR_CODE;
    public Object refreshObservable;
    /**
     * Values captured when the lambda is built; create copies them into each fresh instance.
     */
    public final BookReadInfo val$readInfo;
    public final BookReadInfoDao val$dao;
    public final String val$bookId;
    public final Ref.ObjectRef<String> val$nameRef;
    public final int val$chapterIndex;

    @Override
    public final Object invokeSuspend(Object obj) {
        BookReadInfo bookReadInfo;
        BookReadInfoDao bookReadInfoDao;
        String string;
        Ref.ObjectRef<String> nameRef;
        int n;
        Object object;
        // Sentinel that syncProgress returns when it suspends instead of finishing at once.
        Object object2 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.NO_CODE) {
            default: {
                // Only labels 0 and 1 are handled, so any other value means the state machine was
                // resumed in a state it never sets.
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            case 1: {
                // Resumed path: restores the saved locals so both paths reach the shared result
                // handling with the same values.
                n = this.UNKNOWN_ERROR_CODE;
                nameRef = (Ref.ObjectRef<String>) this.FAILURE_CODE;
                string = (String) this.SUCCESS_CODE;
                bookReadInfoDao = (BookReadInfoDao) this.baseUrl;
                bookReadInfo = (BookReadInfo) this.refreshObservable;
                try {
                    // obj carries the sync result; a failed sync rethrows here and is wrapped,
                    // ending the lambda without touching the DAO.
                    ResultKt.throwOnFailure(obj);
                    object = obj;
                }
                catch (Throwable throwable) {
                    Result.Companion companion = Result.Companion;
                    KotlinResults.constructor_impl(ResultKt.createFailure(throwable));
                    return Unit.INSTANCE;
                }
                break;
            }
            case 0: {
                // Outside the try, so a failure passed in on the first call propagates to the
                // caller rather than being wrapped.
                ResultKt.throwOnFailure(obj);
                bookReadInfo = this.val$readInfo;
                bookReadInfoDao = this.val$dao;
                string = this.val$bookId;
                nameRef = this.val$nameRef;
                n = this.val$chapterIndex;
                try {
                    Result.Companion companion = Result.Companion;
                    ChapterFetcher chapterFetcher = ChapterFetcher.INSTANCE;
                    // Saved before the call because, if it suspends, invokeSuspend is re-entered
                    // at label 1 with fresh locals.
                    this.refreshObservable = bookReadInfo;
                    this.baseUrl = bookReadInfoDao;
                    this.SUCCESS_CODE = string;
                    this.FAILURE_CODE = nameRef;
                    this.UNKNOWN_ERROR_CODE = n;
                    // Set before the call so that resumption after a suspension goes to case 1.
                    this.NO_CODE = 1;
                    object = ChapterFetcher.syncProgress(chapterFetcher, this);
                    // On suspension the sentinel is returned; otherwise object is already the
                    // ApiResult and falls through to the handling below.
                    if (object == object2) {
                        return object2;
                    }
                }
                catch (Throwable throwable) {
                    Result.Companion companion = Result.Companion;
                    KotlinResults.constructor_impl(ResultKt.createFailure(throwable));
                    return Unit.INSTANCE;
                }
            }
        }
        try {
            ApiResult result = (ApiResult) object;
            if (LogConfig.isDebug()) {
                Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(ByteTextHelper.toText(new byte[]{}, new byte[]{}), result));
            }
            // Only code 1 counts as a successful sync.
            if (result.getCode() == 1) {
                if (LogConfig.isDebug()) {
                    Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }
                // Example: a stored count of 198 gives 199, which marks the book finished; a count
                // of 5 gives 6 and keeps isFinished as stored, so a finished book stays finished.
                int n2 = bookReadInfo.getReadChapterCount() + 1;
                // 已读章节数达到 199 时视为已读完
                boolean bl2 = bookReadInfo.isFinished() || n2 == 199;
                if (LogConfig.isDebug()) {
                    Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}) + n2 + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + bl2);
                }
                // The new row keeps the book id, current name, chapter index and read duration,
                // and takes the advanced count, the finish flag and 0L.
                bookReadInfoDao.update(new BookReadInfo(string, nameRef.element, n, n2, bl2, bookReadInfo.getReadDuration(), 0L, 64, null));
            } else {
                if (LogConfig.isDebug()) {
                    Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(ByteTextHelper.toText(new byte[]{}, new byte[]{}), nameRef.element));
                }
                // A failed sync leaves the stored count alone and passes the old info on instead.
                ChapterFetcher.updateReadState(ChapterFetcher.INSTANCE, nameRef.element, n, bookReadInfo);
            }
            // Both branches end by returning Unit; the wrapped value is not returned.
            KotlinResults.constructor_impl(Unit.INSTANCE);
        }
        catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(throwable));
        }
        return Unit.INSTANCE;
    }

    public ChapterFetcher$1$1(BookReadInfo bookReadInfo, BookReadInfoDao bookReadInfoDao, String string, Ref.ObjectRef<String> objectRef, int n, Continuation<? super ChapterFetcher$1$1> continuation) {
        // Arity 2 matches the (CoroutineScope, Continuation) signature of invoke.
        super(2, (Continuation) continuation);
        this.val$readInfo = bookReadInfo;
        this.val$dao = bookReadInfoDao;
        this.val$bookId = string;
        this.val$nameRef = objectRef;
        this.val$chapterIndex = n;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // Each start gets a new instance with label 0, so saved state from an earlier run is not
        // reused.
        return (Continuation<Unit>) (Continuation) new ChapterFetcher$1$1(this.val$readInfo, this.val$dao, this.val$bookId, this.val$nameRef, this.val$chapterIndex, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Starts the fresh instance at label 0 with Unit as the first resume value.
        return ((ChapterFetcher$1$1) (Object) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
