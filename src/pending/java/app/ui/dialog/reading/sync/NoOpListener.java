/*
 * A coroutine body that runs a ResultFetcher for the captured book id and read info on the IO
 * dispatcher and completes with Unit when it returns. label picks the step: 0 starts the
 * withContext call, and 1 resumes after it suspended.
 */
package app.ui.dialog.reading.sync;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.ui.dialog.ByteTextHelper;
import app.ui.dialog.data.entity.BookReadInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NoOpListener extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String $bookId;
    public final BookReadInfo $readInfo;
    public int label;

    @Override
    public final Object invokeSuspend(Object objectHolder) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(objectHolder);
                BookReadInfo bookReadInfo = this.$readInfo;
                String refreshObservable = this.$bookId;
                // Advanced before the call so that a suspended withContext resumes into case 1.
                this.label = 1;
                // the request itself runs on the IO dispatcher
                return BuildersKt.withContext(Dispatchers.getIO(), new ResultFetcher(refreshObservable, bookReadInfo, (Continuation<? super ResultFetcher>) null), this) == coroutine_suspended ? coroutine_suspended : Unit.INSTANCE;
            case 1:
                // objectHolder is the outcome of withContext; a failure is rethrown, otherwise the
                // body is done.
                ResultKt.throwOnFailure(objectHolder);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    }

    public NoOpListener(String str, BookReadInfo bookReadInfo, Continuation<? super NoOpListener> continuation) {
        // Arity 2 matches the Function2 shape of scope plus continuation.
        super(2, (Continuation) continuation);
        this.$bookId = str;
        this.$readInfo = bookReadInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> objectHolder) {
        return (Continuation<Unit>) (Continuation) new NoOpListener(this.$bookId, this.$readInfo, (Continuation) objectHolder);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // create makes a new instance whose label starts at 0, so each invoke runs the body from
        // the start.
        return ((NoOpListener) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
