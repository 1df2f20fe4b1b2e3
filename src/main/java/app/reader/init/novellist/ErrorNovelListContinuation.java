/*
 * Builds the error handler for a novel list request: it prints the stack trace of the exception it
 * is given and then runs an optional no-argument callback. invoke passes the exception to create,
 * which stores it in a fresh copy, and invokeSuspend on that copy reads it back before doing
 * either step.
 */
package app.reader.init.novellist;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Suspend lambda run on an exception: prints it and calls the optional callback.
public final class ErrorNovelListContinuation extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {
    /**
     * Holds the exception stored by create; invokeSuspend casts it back to Exception, so it must
     * be set through create or invoke before that method runs.
     */
    public Object refreshObservable;
    /**
     * Resume state; any value other than 0 makes invokeSuspend throw instead of printing the
     * exception.
     */
    public int baseUrl;
    public final Function0<Unit> $callback;

    public ErrorNovelListContinuation(Function0<Unit> novelApi, Continuation<? super ErrorNovelListContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$callback = novelApi;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ErrorNovelListContinuation errorNovelListContinuation = new ErrorNovelListContinuation(this.$callback, (Continuation) continuation);
        errorNovelListContinuation.refreshObservable = obj;
        return (Continuation<Unit>) (Continuation) errorNovelListContinuation;
    }

    @Override
    public final Object invoke(Exception exc, Continuation<? super Unit> continuation) {
        return ((ErrorNovelListContinuation) (Object) create(exc, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.baseUrl != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        ((Exception) this.refreshObservable).printStackTrace();
        // The callback may be null, in which case only the stack trace is printed.
        Function0<Unit> novelApi = this.$callback;
        if (novelApi != null) {
            novelApi.invoke();
        }
        return Unit.INSTANCE;
    }
}
