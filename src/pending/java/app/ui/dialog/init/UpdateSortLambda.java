/*
 * Sends a bookshelf sort update through NovelIdsRefreshService as a Kotlin suspend lambda over a
 * CoroutineScope, yielding a Boolean per its declared type. The request is fixed at construction
 * and create copies it into each fresh instance, so every invoke starts from state 0 with the same
 * request. invokeSuspend either returns the service result at once or suspends and, on resume,
 * returns the delivered value.
 */
package app.ui.dialog.init;

import com.teltavik.reader.bookshelf.bean.BookShelfUpdateSortRequest;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.jvm.intrinsics.NovelIdsRefreshService;
import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UpdateSortLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {

    // Coroutine state: 0 before the call, 1 after resuming from it
    public int baseUrl;

    public final BookShelfUpdateSortRequest bookShelfUpdateSortRequest;

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.baseUrl) {
            case 0:
                ResultKt.throwOnFailure(result);
                NovelIdsRefreshService service = NovelIdsRefreshService.INSTANCE;
                BookShelfUpdateSortRequest request = this.bookShelfUpdateSortRequest;
                // Setting state 1 first means a resume after suspension skips the call and only
                // checks the delivered result.
                this.baseUrl = 1;
                result = service.updateSort(request, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, result holds the outcome of updateSort; a failure is rethrown here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any other state is invalid and ends in an IllegalStateException.
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public UpdateSortLambda(BookShelfUpdateSortRequest request, Continuation<? super UpdateSortLambda> completion) {
        super(2, (Continuation) completion);
        this.bookShelfUpdateSortRequest = request;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation)(new UpdateSortLambda(this.bookShelfUpdateSortRequest, (Continuation) completion));
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Boolean> completion) {
        return ((UpdateSortLambda) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
