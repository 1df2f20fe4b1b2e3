/*
 * Handles a failed load by printing the received Exception, optionally logging its message,
 * passing an empty string to an optional callback and clearing the refreshing state of the owning
 * NovelViewModel. As in its sibling lambdas, invoke copies the lambda through create with the
 * exception stored in refreshObservable and runs invokeSuspend once. No step suspends, so baseUrl
 * stays 0.
 */
package app.ui.dialog.init;

import android.util.Log;

import app.bridge.core.util.LogConfig;
import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorSuspendLambda extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {
    public final Function1<String, Unit> callback;
    public Object refreshObservable;
    public int baseUrl;
    /**
     * The owner supplies the log tag and is the object whose refreshing flag is reset after each
     * error.
     */
    public final NovelViewModel owner;

    public ErrorSuspendLambda(Function1<? super String, Unit> callback, NovelViewModel owner, Continuation<? super ErrorSuspendLambda> completion) {
        super(2, (Continuation) completion);
        this.callback = (Function1<String, Unit>) callback;
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completedHandler) {
        ErrorSuspendLambda suspendLambda = new ErrorSuspendLambda(this.callback, this.owner, (Continuation) completedHandler);
        suspendLambda.refreshObservable = obj;
        return (Continuation) suspendLambda;
    }

    @Override
    public final Object invoke(Exception p1, Continuation<? super Unit> completion) {
        return ((ErrorSuspendLambda) (Object) create(p1, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.baseUrl == 0) {
            ResultKt.throwOnFailure(result);
            final Exception e = (Exception) this.refreshObservable;
            e.printStackTrace();
            final NovelViewModel viewModel = this.owner;
            // The stack trace above is printed every time, but the info-level log line is written
            // only when LogConfig reports logging as enabled.
            if (LogConfig.isEnabled()) {
                String tag = NovelViewModel.tagOf(viewModel);
                String prefix = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                Log.i(tag, Intrinsics.stringPlus(prefix, e.getMessage()));
            }

            Function1<String, Unit> callback = this.callback;
            if (callback != null) {
                // The callback receives an empty string, not the exception message.
                callback.invoke("");
            }
            // Runs after the callback, and also when no callback was given, so the refreshing flag
            // is cleared on every pass through this branch.
            this.owner.setRefreshing(false);
            return Unit.INSTANCE;
        } else {
            String message = ByteTextHelper.toText(new byte[]{}, new byte[]{});
            throw new IllegalStateException(message);
        }
    }
}
