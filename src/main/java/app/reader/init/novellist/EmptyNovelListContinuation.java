/*
 * Builds the failure-path handler for a paged novel list request: when called with an exception,
 * it tells the six-argument callback that the load failed. It passes back the request's page, page
 * size, sort type and filter unchanged, along with a newly constructed CommonNovelListResponse,
 * and never reads the exception itself. Each call to invoke goes through create to get a fresh
 * copy holding the same callback and paging values, then runs invokeSuspend once on that copy.
 */
package app.reader.init.novellist;

import com.teltavik.reader.category.bean.CommonNovelListResponse;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

// Suspend lambda run on an exception: reports a failed load with an empty novel list.
public final class EmptyNovelListContinuation extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {
    /**
     * Resume state; invokeSuspend goes on only while this is 0, the value every new instance
     * starts with, and throws IllegalStateException otherwise.
     */
    public int baseUrl;
    public final Function6<Boolean, Integer, Integer, Integer, Integer, CommonNovelListResponse, Unit> $refreshObservable;
    public final int $page;
    public final int $pageSize;
    public final int $sortType;
    public final int $filter;

    public EmptyNovelListContinuation(
            Function6<? super Boolean, ? super Integer, ? super Integer, ? super Integer, ? super Integer, ? super CommonNovelListResponse, Unit> function6, int page, int pageSize, int sortType, int filter, Continuation<? super EmptyNovelListContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$refreshObservable = (Function6<Boolean, Integer, Integer, Integer, Integer, CommonNovelListResponse, Unit>) function6;
        this.$page = page;
        this.$pageSize = pageSize;
        this.$sortType = sortType;
        this.$filter = filter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The exception argument is dropped here, since the handler needs only the captured
        // callback and paging values.
        return (Continuation<Unit>) (Continuation) new EmptyNovelListContinuation(this.$refreshObservable, this.$page, this.$pageSize, this.$sortType, this.$filter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Exception exc, Continuation<? super Unit> continuation) {
        return ((EmptyNovelListContinuation) (Object) create(exc, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.baseUrl != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // invoke passes Unit.INSTANCE as obj, which is not a failed Result, so this returns
        // normally on that path.
        ResultKt.throwOnFailure(obj);
        // With page 2 and page size 20, for example, the callback receives false, 2, 20, the sort
        // type, the filter and a new response object, so the caller can tell a failed load from a
        // successful one by the first flag.
        this.$refreshObservable.invoke(Boxing.boxBoolean(false), Boxing.boxInt(this.$page), Boxing.boxInt(this.$pageSize), Boxing.boxInt(this.$sortType), Boxing.boxInt(this.$filter), new CommonNovelListResponse());
        return Unit.INSTANCE;
    }
}
