/*
 * Loads a book's detail for the reader as a resumable coroutine body. It reads the local book
 * record, calls BookApi.fetchBookDetail with the local version and the force flag, and suspends
 * there if the call does. After resuming, it either saves the remote detail and its chapters, or
 * only updates the purchase flags on the existing record. It then builds the reader's init data
 * from what the database holds. The Ref holders keep the local and remote values across the
 * suspension, and the label field records which step to resume.
 */
package app.core.reader.init;

import app.util.KotlinResults;

import android.util.Log;

import com.teltavik.reader.read.model.ChapterItem;
import com.teltavik.reader.read.model.NovelDetailNet;
import com.teltavik.reader.read.model.ReadInitModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import app.core.common.config.DebugConfig;
import app.ui.dialog.ByteTextHelper;
import app.cache.holder.DatabaseHolder;
import app.cache.dao.AppClock;
import app.cache.holder.app.holder.AppEnv;
import app.cache.holder.app.holder.AnnotationDao;
import app.core.reader.network.api.BookApi;
import app.core.reader.network.error.ApiException;
import app.core.reader.repository.detail.BookDetailLoad;

public final class BookDetailLoadContinuation extends SuspendLambda implements Function2 {

    /**
     * Holds the remote-detail holder across the suspension; restored into netRef on resume.
     */
    public Object L$0;
    /**
     * Holds the holder the fetched value is written into, which is the same object as L$0.
     */
    public Object L$1;
    /**
     * Resume state: 0 means start from the top, 1 means resume after fetchBookDetail, and any
     * other value throws.
     */
    public int label;
    /**
     * Holds the local-record holder across the suspension.
     */
    public Object L$2;
    public final String $bookId;
    public final boolean $forceReload;

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        Ref.ObjectRef netRef;
        Ref.ObjectRef localRef;
        Object result;
        l1: {
            Throwable error;
            l2: {
                Ref.ObjectRef resultRef;
                Object fetched;
                if (label != 0) {
                    if (label != 1) {
                        // Reached only when the body is resumed with a label other than 0 or 1.
                        String message = ByteTextHelper.decode(new byte[]{},
                                new byte[]{});
                        throw new IllegalStateException(message);
                    }
                    // Resumed after fetchBookDetail
                    resultRef = (Ref.ObjectRef) this.L$1;
                    netRef = (Ref.ObjectRef) this.L$0;
                    localRef = (Ref.ObjectRef) this.L$2;
                    try {
                        // Rethrows a failure delivered by the resumed fetch so that it is caught
                        // below and becomes a failed Result.
                        ResultKt.throwOnFailure(obj);
                        fetched = obj;
                    } catch (Throwable e) {
                        error = e;
                        break l2;
                    }
                } else {
                    ResultKt.throwOnFailure(obj);
                    localRef = new Ref.ObjectRef<>();
                    localRef.element = DatabaseHolder.getDatabase()
                            .getBookDao().findByBookId($bookId);
                    // The local record is kept only when isBookEmpty reports true for this id;
                    // otherwise it counts as absent, so the fetch is sent version 0.
                    if (!BookDetailLoad.INSTANCE.isBookEmpty($bookId)) {
                        localRef.element = null;
                    }
                    netRef = new Ref.ObjectRef<>();
                    // A placeholder remote detail, replaced by the fetched value once the call
                    // completes.
                    netRef.element = new NovelDetailNet(null,
                            0, null, 0, null, null, null, null, 0.0, null, 0, 0, 0, 0, null, null, 0, null, 0, 0, 0,
                            null, 0, null, null, 0, 0, 0, 0, 0, null, 0, -1, null);
                    String bookId = $bookId;
                    boolean forceReload = $forceReload;
                    try {
                        Result.Companion companion = Result.Companion;
                        BookApi api = BookApi.INSTANCE;
                        AppEnv localBook = (AppEnv) localRef.element;
                        int localVersion = localBook == null ? 0
                                : localBook.getLocalVersion();
                        // The holders and the label are stored before the call, because a
                        // suspended call returns now and later re-enters invokeSuspend at label 1.
                        this.L$2 = localRef;
                        this.L$0 = netRef;
                        this.L$1 = netRef;
                        this.label = 1;
                        fetched = api.fetchBookDetail(bookId, localVersion, forceReload, this);
                        // If the call suspended, return the marker; the fetched value arrives
                        // later as obj.
                        if (fetched == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        resultRef = netRef;
                    } catch (Throwable e) {
                        error = e;
                        break l2;
                    }
                }
                // Both the direct path and the resumed path meet here with fetched set, and the
                // result is stored into the shared holder.
                try {
                    resultRef.element = fetched;
                    result = KotlinResults.constructor_impl(Unit.INSTANCE);
                    break l1;
                } catch (Throwable e) {
                    error = e;
                }
            }
            // Any throwable from the fetch or the store ends up here as a failed Result.
            Result.Companion companion = Result.Companion;
            result = KotlinResults.constructor_impl(ResultKt.createFailure(error));
        }
        // Any fetch failure is turned into an ApiException with code 0, so callers never get a
        // partial result.
        if (KotlinResults.exceptionOrNull_impl(result) != null) {
            String message = ByteTextHelper.decode(new byte[]{}, new byte[]{});
            throw new ApiException(0,
                    message);
        }
        Object localInfo = localRef.element;
        // Store the remote detail when there is no local copy, or when the remote one is newer and has a book id
        if (!(localInfo != null && (((AppEnv) localInfo).getLocalVersion()
                >= ((NovelDetailNet) netRef.element)
                .getVersion()
                || ((NovelDetailNet) netRef.element)
                .getBookId().length() == 0))) {
            AppEnv bookInfo = ((NovelDetailNet) netRef.element)
                    .toBookDetail();
            // The converted remote detail goes to the book dao through baseUrl.
            DatabaseHolder.getDatabase().getBookDao()
                    .baseUrl(bookInfo);
            Iterable chapters = ((NovelDetailNet) netRef.element)
                    .getChapters();
            // Uses the chapter count as the starting capacity when chapters is a Collection, or 10
            // otherwise.
            int size = CollectionsKt.collectionSizeOrDefault(chapters,
                    10);
            Collection collection = new ArrayList<>(size);
            // Each chapter is converted using the remote book id and title, so all saved chapters
            // are keyed to that book.
            for (ChapterItem item : (Iterable<ChapterItem>) chapters) {
                collection.add(item.toChapter(((NovelDetailNet) netRef.element)
                        .getBookId(),
                        ((NovelDetailNet) netRef.element)
                        .getTitle()));
            }
            AppClock chapterDao = DatabaseHolder.getDatabase()
                    .getProgressDao();
            // The typed array is needed to pass the chapters to the progress dao's varargs insert.
            Object[] array = collection.toArray(new AnnotationDao[0]);
            Intrinsics.checkNotNull(array,
                    ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            AnnotationDao[] chapterArray = (AnnotationDao[]) array;
            chapterDao.insert(Arrays.copyOf(chapterArray,
                    chapterArray.length));
            // Called after both inserts, so anything refreshed for this id sees the new rows.
            BookDetailLoad.INSTANCE.refreshObservable($bookId);
            if (DebugConfig.isDebug()) {
                String tag = ByteTextHelper.decode(new byte[]{},
                        new byte[]{});
                StringBuilder builder = new StringBuilder()
                        .append(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                AppEnv localBook = (AppEnv) localRef.element;
                Log.i(tag, builder.append(localBook != null
                        ? localBook.getLocalVersion() : 0)
                        .append(ByteTextHelper.decode(new byte[]{}, new byte[]{}))
                        .append(((NovelDetailNet) netRef.element)
                        .getVersion()).toString());
            }
        } else {
            // Reached only when a local record exists and is at least as new as the remote one, or
            // when the remote book id is empty.
            if (DebugConfig.isDebug()) {
                String tag = ByteTextHelper.decode(new byte[]{},
                        new byte[]{});
                String prefix = ByteTextHelper.decode(new byte[]{},
                        new byte[]{});
                AppEnv localBook = (AppEnv) localRef.element;
                Log.i(tag, Intrinsics.stringPlus(prefix,
                        Boxing.boxInt(localBook
                        == null ? 0
                        : localBook.getLocalVersion())));
            }
            Object localBookObj = localRef.element;
            // Cannot fail here, because the if-condition is true whenever the local record is
            // null.
            Intrinsics.checkNotNull(localBookObj);
            // Only sync the purchase flags when they differ from the remote detail
            if (((AppEnv) localBookObj).getLocalBuyout()
                    != (((NovelDetailNet) netRef.element)
                    .getSupportBuyout() == 1)
                    || ((AppEnv) localRef.element)
                    .getLocalIsBuyout()
                    != (((NovelDetailNet) netRef.element)
                    .isBuyout() == 1)
                    || ((AppEnv) localRef.element)
                    .getLocalAmount()
                    != ((NovelDetailNet) netRef.element)
                    .getAmount()
                    || ((AppEnv) localRef.element)
                    .getLocalHas()
                    != (((NovelDetailNet) netRef.element)
                    .isHas() == 1)
                    || ((AppEnv) localRef.element)
                    .getLocalListen()
                    != (((NovelDetailNet) netRef.element)
                    .getSupportListen() == 1)) {
                if (DebugConfig.isDebug()) {
                    Log.i(ByteTextHelper.decode(new byte[]{},
                            new byte[]{}),
                            ByteTextHelper.decode(new byte[]{}, new byte[]{})
                            + ((AppEnv) localRef.element)
                            .getLocalBuyout() + ByteTextHelper.decode(new byte[]{},
                            new byte[]{})
                            + ((NovelDetailNet) netRef.element)
                            .getSupportBuyout() + ByteTextHelper.decode(new byte[]{}, new byte[]{})
                            + ((AppEnv) localRef.element)
                            .getLocalIsBuyout() + ByteTextHelper.decode(new byte[]{}, new byte[]{})
                            + ((NovelDetailNet) netRef.element)
                            .isBuyout() + ByteTextHelper.decode(new byte[]{}, new byte[]{})
                            + ((AppEnv) localRef.element)
                            .getLocalAmount() + ByteTextHelper.decode(new byte[]{}, new byte[]{})
                            + ((NovelDetailNet) netRef.element)
                            .getAmount() + ByteTextHelper.decode(new byte[]{}, new byte[]{})
                            + ((AppEnv) localRef.element)
                            .getLocalHas() + ByteTextHelper.decode(new byte[]{}, new byte[]{})
                            + ((NovelDetailNet) netRef.element)
                            .isHas() + ByteTextHelper.decode(new byte[]{}, new byte[]{})
                            + ((AppEnv) localRef.element)
                            .getLocalListen() + ByteTextHelper.decode(new byte[]{},
                            new byte[]{})
                            + ((NovelDetailNet) netRef.element)
                            .getSupportListen());
                }
                // Writes all five remote values against the local record's id, even if only one of
                // them differs.
                DatabaseHolder.getDatabase().getBookDao()
                        .refreshObservable(((AppEnv) localRef.element)
                        .getId(),
                        ((NovelDetailNet) netRef.element)
                        .getSupportBuyout(),
                        ((NovelDetailNet) netRef.element)
                        .getAmount(),
                        ((NovelDetailNet) netRef.element)
                        .isBuyout(),
                        ((NovelDetailNet) netRef.element)
                        .isHas(),
                        ((NovelDetailNet) netRef.element)
                        .getSupportListen());
            }
        }
        // The record is read back after any write, so the result reflects the saved state;
        // checkNotNull throws if no row exists for the id.
        AppEnv cachedInfo = DatabaseHolder.getDatabase()
                .getBookDao().findByBookId($bookId);
        Intrinsics.checkNotNull(cachedInfo);
        // An empty model that fillData fills from the cached book and its progress row.
        ReadInitModel localModel = new ReadInitModel(null, null, 3, null);
        AppEnv cachedBook = DatabaseHolder.getDatabase()
                .getBookDao().findByBookId($bookId);
        Intrinsics.checkNotNull(cachedBook);
        ReadInitModel initData = localModel.fillData(cachedBook,
                DatabaseHolder.getDatabase().getProgressDao().findByBookId($bookId));
        // Returns the cached record and the init data built from the same book id.
        return new Pair<>(cachedInfo, initData);
    }

    /**
     * Arity 2 matches the scope and continuation arguments taken by invoke.
     */
    public BookDetailLoadContinuation(String str, boolean z,
            Continuation<? super BookDetailLoadContinuation> completion) {
        super(2, (Continuation) completion);
        this.$bookId = str;
        this.$forceReload = z;
    }

    /**
     * Builds a fresh instance with the same book id and force flag, so each run starts at label 0
     * with empty holders.
     */
    @Override
    public final Continuation<Unit> create(Object value,
            Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new BookDetailLoadContinuation(this.$bookId,
                this.$forceReload, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope scope,
            Continuation<? super Pair<AppEnv, ReadInitModel>> continuation) {
        // Starts a fresh copy with Unit as the initial input; the value returned is either the
        // suspension marker or the final pair.
        return ((BookDetailLoadContinuation) (Object) create(scope, continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}
