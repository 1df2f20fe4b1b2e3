/*
 * Fetches novel ids through NovelIdsRefreshService as a Kotlin suspend lambda taking a
 * CoroutineScope and yielding a List of NovelInfo. invoke makes a fresh instance via create and
 * starts invokeSuspend with Unit; baseUrl records whether the service call has been issued, so the
 * same method handles both the first run and the resume.
 */
package app.ui.dialog.init;

import com.teltavik.reader.bookshelf.bean.NovelInfo;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.jvm.intrinsics.NovelIdsRefreshService;
import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NovelListLambda extends SuspendLambda implements Function2 {

    // Coroutine state: 0 before the call, 1 after resuming from it
    public int baseUrl;

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.baseUrl) {
            case 0:
                ResultKt.throwOnFailure(result);
                NovelIdsRefreshService service = NovelIdsRefreshService.INSTANCE;
                // State becomes 1 before the call so that, if getNovelIds suspends, the resume
                // enters case 1 with the call's outcome as result.
                this.baseUrl = 1;
                result = service.getNovelIds(this);
                // Returning the marker hands control back to the caller; otherwise the value is
                // ready now and is returned below.
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public NovelListLambda(Continuation<? super NovelListLambda> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation)(new NovelListLambda((Continuation) completion));
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Bridges the untyped Function2 signature to the typed overload.
        return invoke((CoroutineScope) scope, (Continuation) completion);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super List<NovelInfo>> completion) {
        return ((NovelListLambda) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
