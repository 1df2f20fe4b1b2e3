/*
 * Calls ReadTaskApi.fetch and, when the returned ApiResult has code 1, writes a rebuilt
 * BookReadInfo through AppContainer's bookReadInfoDao. The book id and read info are saved in L$0
 * and L$1 before the fetch, so a resume at label 1 can restore them; both paths then meet in the
 * shared block after the switch. Failures thrown by the fetch, delivered on resume or raised while
 * handling the result are wrapped with createFailure and dropped, so the body ends with Unit. Only
 * an unexpected label escapes, as an IllegalStateException. Logging happens only while DebugConfig
 * is enabled.
 */
package app.ui.dialog.reading.sync;

import app.util.KotlinResults;

import android.util.Log;

import com.teltavik.reader.net.api.ApiResult;

import kotlin.Result;

import kotlinx.coroutines.CoroutineScope;

import app.ui.core.util.DebugConfig;
import app.ui.dialog.ByteTextHelper;
import app.ui.dialog.data.entity.BookReadInfo;
import app.reader.init.net.api.ReadTaskApi;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ResultFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String $bookId;
    public final BookReadInfo $readInfo;
    /**
     * L$0 and L$1 hold the book id and read info across the suspension in fetch, since locals are
     * lost when invokeSuspend returns.
     */
    public Object L$0;
    public Object L$1;
    public int label;

    @Override
    public final Object invokeSuspend(Object objectHolder) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        String str4;
        BookReadInfo bookReadInfo;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(objectHolder);
                str4 = this.$bookId;
                bookReadInfo = this.$readInfo;
                try {
                    Result.Companion companion = Result.Companion;
                    String text = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                    // keep the locals for the resumed call
                    this.L$0 = str4;
                    this.L$1 = bookReadInfo;
                    this.label = 1;
                    objectHolder = ReadTaskApi.INSTANCE.fetch(text, this);
                    if (objectHolder == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    KotlinResults.constructor_impl(ResultKt.createFailure(th));
                    return Unit.INSTANCE;
                }
                // Reached when fetch returned without suspending; objectHolder already holds its
                // ApiResult.
                break;
            case 1:
                str4 = (String) this.L$0;
                bookReadInfo = (BookReadInfo) this.L$1;
                try {
                    // A failure delivered on resume is caught here, wrapped, discarded, and the
                    // body ends with Unit.
                    ResultKt.throwOnFailure(objectHolder);
                } catch (Throwable th2) {
                    Result.Companion companion3 = Result.Companion;
                    KotlinResults.constructor_impl(ResultKt.createFailure(th2));
                    return Unit.INSTANCE;
                }
                break;
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        try {
            // A value that is not an ApiResult throws here and is caught by the final catch, like
            // any other error in this block.
            ApiResult apiResult = (ApiResult) objectHolder;
            if (DebugConfig.isEnabled()) {
                Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(ByteTextHelper.toText(new byte[]{}, new byte[]{}), apiResult));
            }
            // on success the read info is stored again with the flag set
            if (apiResult.getCode() == 1) {
                if (DebugConfig.isEnabled()) {
                    Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }
                // The new record takes $bookId as its first argument and four accessor values of
                // the captured read info, followed by true and 0L. Because the update sits inside
                // the try, a DAO exception is caught below and swallowed.
                AppContainer.INSTANCE.bookReadInfoDao().update(new BookReadInfo(str4, bookReadInfo.refreshObservable(), bookReadInfo.baseUrl(), bookReadInfo.bookId(), bookReadInfo.SUCCESS_CODE(), true, 0L, 64, null));
            }
            // The success value is built and discarded; the method returns Unit whether handling
            // succeeded or failed.
            KotlinResults.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th3) {
            Result.Companion companion4 = Result.Companion;
            KotlinResults.constructor_impl(ResultKt.createFailure(th3));
        }
        return Unit.INSTANCE;
    }

    public ResultFetcher(String str, BookReadInfo bookReadInfo, Continuation<? super ResultFetcher> continuation) {
        super(2, (Continuation) continuation);
        this.$bookId = str;
        this.$readInfo = bookReadInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> objectHolder) {
        return (Continuation<Unit>) (Continuation) new ResultFetcher(this.$bookId, this.$readInfo, (Continuation) objectHolder);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ResultFetcher) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
