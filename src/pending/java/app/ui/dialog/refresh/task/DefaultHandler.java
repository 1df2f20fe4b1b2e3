/*
 * Runs a RefreshJob on the IO dispatcher as a coroutine body. invoke builds a fresh copy through
 * create and then calls invokeSuspend on that copy. invokeSuspend is a two-state machine keyed by
 * label. State 0 hands the job to withContext and returns the suspension marker if it suspends.
 * State 1 runs on resumption and only rethrows a failed result before returning Unit.
 */
package app.ui.dialog.refresh.task;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that runs {@link RefreshJob} on the IO dispatcher.
 */
public final class DefaultHandler extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Holds the resume point: 0 before the first run and 1 once the work has been handed to
     * withContext; any other value falls into the default branch.
     */
    public int label;
    public final String url;
    public final int count;


    public DefaultHandler(String url, int count, Continuation<? super DefaultHandler> completion) {
        super(2, (Continuation) completion);
        this.url = url;
        this.count = count;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies url and count into a new instance, so each invocation starts at label 0 with its
        // own state.
        return (Continuation<Unit>) (Continuation) new DefaultHandler(this.url, this.count, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DefaultHandler) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                CoroutineDispatcher io = Dispatchers.getIO();
                RefreshJob job = new RefreshJob(this.url, this.count, null);
                // Set before withContext so that, if it suspends, the later resumption enters case
                // 1 instead of starting the job again.
                this.label = 1;
                if (BuildersKt.withContext(io, job, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resumption $result carries the outcome of withContext, and a failure is
                // rethrown here.
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }

        return Unit.INSTANCE;
    }
}
