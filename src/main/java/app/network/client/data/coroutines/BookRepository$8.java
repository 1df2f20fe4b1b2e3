/*
 * Builds a purchase request for one book id and runs it as a resumable state machine. create makes
 * a fresh instance and invoke starts it with Unit. invokeSuspend then either finishes at once or
 * waits on the API call and later resumes to unwrap the ApiResult payload.
 */
package app.network.client.data.coroutines;

import app.network.client.remote.ApiProvider;
import app.network.client.remote.api.AppEnv;

import com.teltavik.reader.net.api.ApiResult;
import com.teltavik.reader.read.model.BuyBookRequest;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Suspend lambda that buys a book and yields the API's result flag. */
public final class BookRepository$8 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public int label;
    public final String val$bookId;

    @Override
    public final Object invokeSuspend(Object obj) {
        Object object = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if(i != 0) 
        {
            // label 1: resumed after the suspended API call
            if(i != 1) throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            // On resume, obj wraps the API outcome, and a failure is rethrown here instead of
            // being cast to ApiResult.
            ResultKt.throwOnFailure(obj);
        } else
        {
            ResultKt.throwOnFailure(obj);
            AppEnv apiservice = ApiProvider.INSTANCE.getApi();
            BuyBookRequest buybookrequest = new BuyBookRequest(this.val$bookId);
            // Set before the call so that, if it suspends, the next invokeSuspend enters the
            // resume branch rather than sending the purchase again.
            this.label = 1;
            obj = apiservice.buyBook(buybookrequest, this);
            // A COROUTINE_SUSPENDED return means the call will finish later. Passing the sentinel
            // up frees the thread, and resumption delivers the response as obj.
            if(obj == object) return object;
        }
        return ((ApiResult)obj).apiData();
    }

    public BookRepository$8(String key, Continuation<? super BookRepository$8> continuation) {
        // Arity 2 matches the Function2 receiver-plus-continuation shape.
        super(2, (Continuation) continuation);
        this.val$bookId = key;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BookRepository$8(this.val$bookId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutinescope, Continuation<? super Boolean> continuation) {
        return ((BookRepository$8) (Object) this.create(coroutinescope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
