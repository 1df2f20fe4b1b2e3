/*
 * Sends a bookshelf sort update request through the shared API object as one suspending call and
 * returns the data inside the resulting ApiResult, typed as Boolean. Callers go through invoke,
 * which builds a fresh instance with create and then runs invokeSuspend on it. The label field
 * carries progress across a suspension, so the resume must reach the same instance that made the
 * call.
 */
package app.ui.dialog.network.coroutine;

import app.network.client.remote.ApiProvider;
import app.network.client.remote.api.AppEnv;

import com.teltavik.reader.bookshelf.bean.BookShelfUpdateSortRequest;
import com.teltavik.reader.net.api.ApiResult;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;

public final class BookShelfSortCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public int label;
    public final BookShelfUpdateSortRequest request;

    public BookShelfSortCoroutine(BookShelfUpdateSortRequest request, Continuation<? super BookShelfSortCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.request = request;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance so that label begins at 0; only the request carries
        // over, and the scope argument is not used.
        BookShelfSortCoroutine coroutine = new BookShelfSortCoroutine(request, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Boolean> continuation) {
        return ((BookShelfSortCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // label 0: first run, starts the API call; label 1: resumed with the API result
    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                AppEnv intentHelpers = ApiProvider.INSTANCE.getApi();
                BookShelfUpdateSortRequest request = this.request;
                // Set before the call so that, if it suspends, the later resume enters case 1 with
                // the API result as obj.
                this.label = 1;
                obj = intentHelpers.batchSaveBookshelf(request, this);
                if (obj == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                // A failed API call arrives here as a failure result and is rethrown instead of
                // being cast.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // Both the direct path and the resumed path reach here, and obj must be an ApiResult or
        // the cast throws ClassCastException.
        return ((ApiResult) obj).apiData();
    }
}
