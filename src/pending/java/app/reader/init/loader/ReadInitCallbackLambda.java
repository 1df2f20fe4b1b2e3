/*
 * Runs a nullable no-argument callback inside a coroutine and then tells LoadingTracker that
 * loading has finished. create copies the callback into a fresh instance and stores the coroutine
 * scope in L$0. invoke calls create and then invokeSuspend, so each launch runs the body once with
 * label at 0.
 */
package app.reader.init.loader;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.reader.init.loading.LoadingTracker;

/**
 * Coroutine body that runs the optional callback and reports the load as done.
 */
public final class ReadInitCallbackLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function0 $callback;
    public Object L$0;
    public int label;

    public ReadInitCallbackLambda(Continuation continuation, Function0 callback) {
        super(2, continuation);
        this.$callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Only label 0 is handled because the body never suspends, so there is no later state to
        // resume into.
        switch (this.label) {
            case 0:
                // Rethrows when the incoming value wraps a failure, so a failed start skips both
                // the callback and the finished report.
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                Function0 callback = this.$callback;
                if (callback != null) {
                    callback.invoke();
                }
                // Runs whether or not a callback was given, so a null callback still ends the
                // load.
                LoadingTracker.INSTANCE.onFinished();
                return Unit.INSTANCE;
            default:
                // Any label other than 0 means the instance was resumed in a state it never
                // reaches, so it throws IllegalStateException.
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ReadInitCallbackLambda readInitCallbackLambda = new ReadInitCallbackLambda(continuation, this.$callback);
        readInitCallbackLambda.L$0 = obj;
        return (Continuation<Unit>) (Continuation) readInitCallbackLambda;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ReadInitCallbackLambda) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
