/*
 * Sends a keyword search through the shared API service and returns the unwrapped ApiResult
 * payload, suspending while the request is in flight. invoke calls create for a fresh copy that
 * holds the keyword. invokeSuspend runs once from label 0 and, if the call suspended, runs again
 * from label 1.
 */
package app.network.client.data.coroutines;

import app.network.client.remote.ApiProvider;
import app.network.client.remote.api.AppEnv;

import com.teltavik.reader.net.api.ApiResult;
import com.teltavik.reader.search.bean.SearchResult;

import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Suspend lambda that runs a search request and yields the result list. */
public final class BookRepository$9 extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final String val$keyword;

    @Override
    public final Object invokeSuspend(Object obj) {
        Object object = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if(i != 0) 
        {
            // label 1: resumed after the suspended API call
            if(i != 1) throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            ResultKt.throwOnFailure(obj);
        } else
        {
            ResultKt.throwOnFailure(obj);
            HashMap<String, Object> hashmap = new HashMap<>();
            // The request is a one-entry map, with the keyword stored under the key text produced
            // by ByteTextHelper. A null keyword is accepted by HashMap as a null value.
            hashmap.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.val$keyword);
            AppEnv apiservice = ApiProvider.INSTANCE.getApi();
            // Recorded before the call so that a resumption after suspension skips rebuilding the
            // map and does not resend the search.
            this.label = 1;
            obj = apiservice.searchKeyword(hashmap, this);
            // Returning the suspension sentinel hands control back to the caller, and the response
            // arrives later as obj.
            if(obj == object) return object;
        }
        return ((ApiResult)obj).apiData();
    }

    public BookRepository$9(String key, Continuation<? super BookRepository$9> continuation) {
        super(2, (Continuation) continuation);
        this.val$keyword = key;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BookRepository$9(this.val$keyword, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object coroutinescope, Object obj) {
        // Untyped Function2 entry point that casts both arguments and forwards to the typed
        // overload, so a wrong argument type fails here with ClassCastException.
        return this.invoke(((CoroutineScope)coroutinescope), ((Continuation)obj));
    }

    public final Object invoke(CoroutineScope coroutinescope, Continuation<? super List<SearchResult>> continuation) {
        return ((BookRepository$9) (Object) this.create(coroutinescope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
