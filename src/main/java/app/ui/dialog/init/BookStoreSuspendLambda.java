/*
 * Wraps a callback as a two-argument suspend function that hands the BookStoreData it receives to
 * that callback and completes with Unit without ever suspending. invoke first calls create, which
 * builds a fresh instance holding the argument in refreshObservable, then runs invokeSuspend on
 * that copy, so the instance invoke is called on keeps no argument.
 */
package app.ui.dialog.init;

import app.ui.dialog.ByteTextHelper;

import com.teltavik.reader.home.bean.BookStoreData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BookStoreSuspendLambda extends SuspendLambda implements Function2<BookStoreData, Continuation<? super Unit>, Object> {
    public final Function1<BookStoreData, Unit> callback;
    public Object refreshObservable;
    public int baseUrl;

    public BookStoreSuspendLambda(Function1<? super BookStoreData, Unit> callback, Continuation<? super BookStoreSuspendLambda> completion) {
        // The arity 2 given to SuspendLambda matches the Function2 this class implements.
        super(2, (Continuation) completion);
        this.callback = (Function1<BookStoreData, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completedHandler) {
        BookStoreSuspendLambda suspendLambda = new BookStoreSuspendLambda(this.callback, (Continuation) completedHandler);
        suspendLambda.refreshObservable = obj;
        return (Continuation) suspendLambda;
    }

    @Override
    public final Object invoke(BookStoreData p1, Continuation<? super Unit> completion) {
        return ((BookStoreSuspendLambda) (Object) create(p1, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // baseUrl is the resume label; nothing here sets it, so the body runs only from label 0,
        // and any other value reaches the IllegalStateException branch.
        if (this.baseUrl == 0) {
            ResultKt.throwOnFailure(result);
            BookStoreData data = (BookStoreData) this.refreshObservable;
            Function1<BookStoreData, Unit> cb = this.callback;
            // A null callback is allowed and simply skipped, and the lambda still completes with
            // Unit.
            if (cb != null) {
                cb.invoke(data);
            }

            return Unit.INSTANCE;
        } else {
            String message = ByteTextHelper.toText(new byte[]{}, new byte[]{});
            throw new IllegalStateException(message);
        }
    }
}
