/*
 * Loads one page of novels as a CommonNovelListResponse inside a coroutine, choosing between a tag
 * novel list and the daily recommendation by categoryId. invokeSuspend is a resumable state
 * machine in which baseUrl records which repository call is in flight: 1 for the daily call, 2 for
 * the tag list. When the repository resumes this continuation, the switch continues at the
 * matching case with that call's result. The CoroutineScope argument is not used, and create
 * rebuilds the lambda only from the captured categoryId, page and params.
 */
package app.ui.dialog.init;

import com.teltavik.reader.bookshelf.bean.NovelInfo;
import com.teltavik.reader.category.bean.CommonNovelListResponse;
import com.teltavik.reader.home.bean.DailyRecommendData;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.ui.dialog.data.remote.NovelRepository;

public final class NoOpSuspendLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super CommonNovelListResponse>, Object> {
    public final int categoryId;
    public final int page;
    /**
     * Passed unchanged to fetchTagNovelList; the daily recommendation path does not read it.
     */
    public final HashMap<String, Object> params;
    public int baseUrl;

    public NoOpSuspendLambda(int categoryId, int page, HashMap<String, Object> map, Continuation<? super NoOpSuspendLambda> completion) {
        super(2, (Continuation) completion);
        this.categoryId = categoryId;
        this.page = page;
        this.params = map;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completedHandler) {
        return (Continuation) (new NoOpSuspendLambda(this.categoryId, this.page, this.params, (Continuation) completedHandler));
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super CommonNovelListResponse> completion) {
        return ((NoOpSuspendLambda) (Object) create(p1, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DailyRecommendData data;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch(this.baseUrl) {
            case 0:
                ResultKt.throwOnFailure(result);
                // -100 selects the daily recommendation list instead of a tag novel list
                if (this.categoryId != -100) {
                    NovelRepository repository = NovelRepository.INSTANCE;
                    HashMap<String, Object> map = this.params;
                    // The label is set before the call so that a later resume lands in case 2.
                    this.baseUrl = 2;
                    Object response = repository.fetchTagNovelList(map, (Continuation<? super CommonNovelListResponse>) this);
                    // A suspended call returns the marker to the caller; the response arrives
                    // later through case 2.
                    if (response == suspended) {
                        return suspended;
                    }

                    return (CommonNovelListResponse) response;
                }

                NovelRepository dailyRepository = NovelRepository.INSTANCE;
                // Set before the call so that a resume continues at case 1.
                this.baseUrl = 1;
                result = dailyRepository.fetchDailyRecommend((Continuation<? super DailyRecommendData>) this);
                if (result == suspended) {
                    return suspended;
                }
            // Case 0 falls through to here when the daily call returns without suspending, so
            // result already holds the DailyRecommendData.
            case 1:
                ResultKt.throwOnFailure(result);
                data = (DailyRecommendData) result;
                ArrayList<NovelInfo> tagNovelInfos;
                // The same tag novel list supplies both the items and their count, and a null list
                // gives a count of 0. For example, 7 novels on page 3 build the response with the
                // list, 3, 20, 7, 1 and false; the 20, 1 and false are the same for every daily
                // response.
                return new CommonNovelListResponse(data.getTagNovelInfos(), this.page, 20, (tagNovelInfos = data.getTagNovelInfos()) == null ? 0 : tagNovelInfos.size(), 1, false);
            case 2:
                ResultKt.throwOnFailure(result);
                // This is the tag list response delivered on resume, returned as is.
                return (CommonNovelListResponse) result;
            default:
                // Any label other than 0, 1 or 2 ends in an IllegalStateException.
                String message = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                throw new IllegalStateException(message);
        }
    }
}
