/*
 * Builds the success handler for a paged novel list request: given the received
 * CommonNovelListResponse, it tells the six-argument callback that the load succeeded. It also
 * passes the page, page size, sort type and filter captured at construction along with that
 * response. invoke hands the response to create, which stores it in a fresh copy carrying the same
 * callback and paging values. It then runs invokeSuspend once on that copy, which reads the
 * response back and makes the call.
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

// Suspend lambda run on success: reports a successful load with the received novel list.
public final class NovelListContinuation extends SuspendLambda implements Function2<CommonNovelListResponse, Continuation<? super Unit>, Object> {
    /**
     * Holds the response stored by create; invokeSuspend casts it to CommonNovelListResponse, so
     * it is only filled when the instance comes from create or invoke.
     */
    public Object refreshObservable;
    /**
     * Resume state; any value other than 0 makes invokeSuspend throw IllegalStateException instead
     * of calling the block.
     */
    public int baseUrl;
    public final Function6<Boolean, Integer, Integer, Integer, Integer, CommonNovelListResponse, Unit> $block;
    public final int $page;
    public final int $pageSize;
    public final int $sortType;
    public final int $filter;

    public NovelListContinuation(Function6<? super Boolean, ? super Integer, ? super Integer, ? super Integer, ? super Integer, ? super CommonNovelListResponse, Unit> function6, int page, int pageSize, int sortType, int filter, Continuation<? super NovelListContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$block = (Function6<Boolean, Integer, Integer, Integer, Integer, CommonNovelListResponse, Unit>) function6;
        this.$page = page;
        this.$pageSize = pageSize;
        this.$sortType = sortType;
        this.$filter = filter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        NovelListContinuation novelListContinuation = new NovelListContinuation(this.$block, this.$page, this.$pageSize, this.$sortType, this.$filter, (Continuation) continuation);
        novelListContinuation.refreshObservable = obj;
        return (Continuation<Unit>) (Continuation) novelListContinuation;
    }

    @Override
    public final Object invoke(CommonNovelListResponse commonNovelListResponse, Continuation<? super Unit> continuation) {
        return ((NovelListContinuation) (Object) create(commonNovelListResponse, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.baseUrl != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // invoke passes Unit.INSTANCE as obj, which is not a failed Result, so this check returns
        // normally on that path.
        ResultKt.throwOnFailure(obj);
        CommonNovelListResponse commonNovelListResponse = (CommonNovelListResponse) this.refreshObservable;
        // For page 1 and page size 30 the block receives true, 1, 30, the sort type, the filter
        // and the response; the response is passed as stored, so a null one reaches the block as
        // null.
        this.$block.invoke(Boxing.boxBoolean(true), Boxing.boxInt(this.$page), Boxing.boxInt(this.$pageSize), Boxing.boxInt(this.$sortType), Boxing.boxInt(this.$filter), commonNovelListResponse);
        return Unit.INSTANCE;
    }
}
