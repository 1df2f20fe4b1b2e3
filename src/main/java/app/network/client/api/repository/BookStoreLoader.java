/*
 * Performs one suspendable fetch of the book store home data through the shared API service and
 * returns the data taken out of its ApiResult. The label field drives a two-step state machine: at
 * 0 it sends the request, and at 1 it resumes with the request's result.
 */
package app.network.client.api.repository;

import app.network.client.remote.ApiProvider;
import app.network.client.remote.api.AppEnv;

import com.teltavik.reader.home.bean.BookStoreData;
import com.teltavik.reader.home.bean.BookStoreInitRequest;
import com.teltavik.reader.net.api.ApiResult;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BookStoreLoader extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super BookStoreData>, Object> {
    public int label;

    @Override
    public final Object invokeSuspend(Object any) {
        // The sentinel a suspending call returns when it has not finished yet; it is compared
        // against further down.
        Object coroutineIntrinsics = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int currentLabel = label;
        if (currentLabel != 0) {
            // Only labels 0 and 1 exist, so any other value means the body was resumed in a state
            // it never sets.
            if (currentLabel != 1) {
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{},
                        new byte[]{}));
            }
            // On resume, this rethrows a failure delivered with the result; otherwise any already
            // holds the ApiResult.
            ResultKt.throwOnFailure(any);
        } else {
            ResultKt.throwOnFailure(any);
            AppEnv apiService = ApiProvider.INSTANCE.getApi();
            BookStoreInitRequest request = new BookStoreInitRequest(20);
            // This is set before the call so that, if the call suspends, the later resume takes
            // the label 1 branch instead of sending the request again.
            label = 1;
            any = apiService.getBookStoreHome(request,
                    this);
            if (any == coroutineIntrinsics) {
                return coroutineIntrinsics;
            }
        }
        return ((ApiResult) any).apiData();
    }

    public BookStoreLoader(Continuation<? super BookStoreLoader> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj,
            Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new BookStoreLoader((Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope,
            Continuation<? super BookStoreData> continuation) {
        // create gives each invoke a fresh instance at label 0, so the instance passed in as a
        // template is never run itself.
        return ((BookStoreLoader) (Object) create(coroutineScope, continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}
