/*
 * Records which chapters of a book have been read and keeps that record in the local database.
 * `recordProgress` is the entry point: it loads the cached `ReadProgress` for a book. If there is
 * none, it launches background work and stops there. Otherwise it may first launch upload work,
 * then calls `sync`. `sync` adds the chapter to the stored chapter-id string and counts the ids.
 * It then either writes the row through `updateLocal` or hands the new values to a background
 * task. Logging happens only when `DebugConfig.isDebug()` is true.
 */
package app.ui.dialog.reader.sync;

import app.util.KotlinResults;

import android.util.Log;

import com.google.gson.JsonObject;
import com.teltavik.reader.data.AppDatabase;
import com.teltavik.reader.net.api.ApiResult;

import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import app.bridge.core.util.AppUtils;
import app.bridge.core.BaseViewModel.DebugConfig;
import app.ui.dialog.ByteTextHelper;
import app.cache.dao.BookReadInfoDao;
import app.ui.dialog.cache.entity.ReadProgress;
import app.ui.dialog.remote.record.RemoteRecordApi;

public final class ReadProgressSyncer {

    /**
     * Tag used for every `Log.i` call in this class; it is set once in the static initializer.
     */
    public static final String baseUrl;
    public static final ReadProgressSyncer INSTANCE;

    /**
     * Static forwarders that let outside callers reach the instance methods through an explicit
     * receiver.
     */
    public static final void syncProgress(ReadProgressSyncer self, ReadProgress progress, int i) {
        self.sync(progress, i);
    }

    public static final Object fetchRecords(ReadProgressSyncer self, Continuation<? super ApiResult<JsonObject>> cont) {
        return self.fetchRemote(cont);
    }

    public static final void updateLocalProgress(ReadProgressSyncer self, String str, int i, ReadProgress progress) {
        self.updateLocal(str, i, progress);
    }

    static {
        INSTANCE = new ReadProgressSyncer();
        baseUrl = ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    public final void updateLocal(String str, int i, ReadProgress progress) {
        // Writes a fresh `ReadProgress` row. The book id, read time, read position and uploaded
        // flag are copied from `progress`, while the given id string and count replace the old
        // chapter values.
        getDao().update(new ReadProgress(progress.getBookId(), str, i, progress.getReadTime(), progress.getReadPosition(), progress.isUploaded(), 0L, 64, null));
    }

    public final Object fetchRemote(Continuation<? super ApiResult<JsonObject>> cont) {
        // Passes the continuation through, so the returned `Object` is whatever
        // `RemoteRecordApi.fetch` yields for that suspended call.
        return RemoteRecordApi.INSTANCE.fetch(ByteTextHelper.toText(new byte[]{}, new byte[]{}), cont);
    }

    public final void sync(ReadProgress progress, int i) {
        BookReadInfoDao dao = getDao();
        // The id string is held in a `Ref` so the background task launched below can be given the
        // updated string.
        Ref.ObjectRef<String> ref = new Ref.ObjectRef<>();
        ref.element = progress.getChapterIds();
        ReadProgress top = dao.findTopByReadChapterCount();
        int maxCount = top == null ? 0 : top.getChapterIndex();
        int i2;
        if (DebugConfig.isDebug()) {
            StringBuilder builder = new StringBuilder()
                    .append(ByteTextHelper.toText(new byte[]{}, new byte[]{}))
                    .append(progress.getBookId())
                    .append(ByteTextHelper.toText(new byte[]{}, new byte[]{}))
                    .append(i)
                    .append(ByteTextHelper.toText(new byte[]{}, new byte[]{}))
                    .append(ref.element)
                    .append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            // The table is queried a second time only to put that row's book id into the debug
            // message.
            ReadProgress max = dao.findTopByReadChapterCount();
            builder.append(max == null ? null : max.getBookId())
                    .append(ByteTextHelper.toText(new byte[]{}, new byte[]{}))
                    .append(maxCount);
            Log.i(baseUrl, builder.toString());
        }
        String text = progress.getBookId();
        // The stored ids are split into a list so the membership test and the count below can use
        // it.
        List<String> parts = StringsKt.split$default((CharSequence) ref.element, new String[]{ByteTextHelper.toText(new byte[]{}, new byte[]{})}, false, 0, 6, null);
        // Only a chapter that is not yet in the recorded list is handled
        if (!parts.contains(String.valueOf(i))) {
            if (DebugConfig.isDebug()) {
                Log.i(baseUrl, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            // An empty string is handled on its own because splitting it still yields one empty
            // element. Using `parts.size() + 1` there would give 2 instead of 1.
            if (ref.element.length() == 0) {
                ref.element = String.valueOf(i);
                i2 = 1;
            } else {
                ref.element += "," + i;
                // The count is the old number of ids plus the new one. For example, a string that
                // splits into two parts plus chapter 7 gives `i2 = 3`.
                i2 = parts.size() + 1;
            }
            if (DebugConfig.isDebug()) {
                String infoMessage = Intrinsics.stringPlus(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ref.element);
                Log.i(baseUrl, infoMessage);
            }
            // Only checks whether the table holds any row at all, not a row for this book.
            boolean found = (dao.findFirst() != null);
            if (DebugConfig.isDebug()) {
                Log.i(baseUrl, Intrinsics.stringPlus(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Boolean.valueOf(found)));
            }
            // A chapter index at or above the top row's index, in an empty table, goes to the
            // background task instead of a direct local write.
            if (progress.getChapterIndex() >= maxCount) {
                if (found) {
                    if (DebugConfig.isDebug()) {
                        String unsyncedMessage = Intrinsics.stringPlus(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ref.element);
                        Log.i(baseUrl, unsyncedMessage);
                    }
                    updateLocal((String) ref.element, i2, progress);
                } else {
                    if (DebugConfig.isDebug()) {
                        Log.i(baseUrl, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    }
                    AppUtils.launchIo(new ReadProgressSyncer$1(progress, dao, text, ref, i2, null));
                }
            } else {
                if (DebugConfig.isDebug()) {
                    Log.i(baseUrl, Intrinsics.stringPlus(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ref.element));
                }
                updateLocal((String) ref.element, i2, progress);
            }
        }
    }

    public final BookReadInfoDao getDao() {
        BookReadInfoDao dao = AppDatabase.provider.getDatabase(AppUtils.app).getChapterDao();
        return dao;
    }

    public final void recordProgress(String bookId, int chapterId) {
        try {
            Result.Companion companion = Result.Companion;
            if (DebugConfig.isDebug()) {
                Log.i(baseUrl, ByteTextHelper.toText(new byte[]{}, new byte[]{}) + bookId + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + chapterId);
            }
            // A missing cached row means nothing can be synced yet, so background work is launched
            // and the method returns early.
            ReadProgress cached = INSTANCE.getDao().findByBookId(bookId);
            if (cached == null) {
                if (DebugConfig.isDebug()) {
                    Log.i(baseUrl, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }
                AppUtils.launchIo(new ReadProgressSyncer$3(bookId, chapterId, null));
                return;
            }
            // A row not yet marked uploaded gets upload work queued, but `sync` still runs right
            // after without waiting for it.
            if (!cached.isUploaded()) {
                if (DebugConfig.isDebug()) {
                    Log.i(baseUrl, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }
                AppUtils.launchIo(new ReadProgressSyncer$2(bookId, cached, null));
            }
            INSTANCE.sync(cached, chapterId);
            KotlinResults.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(th));
        }
    }
}
