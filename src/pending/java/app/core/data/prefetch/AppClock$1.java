/*
 * Coroutine body that AppClock.refresh launches on an IO dispatcher. It runs AppClock.load through
 * loadBooks on the shared instance, then clears the running flag so that a later refresh can start
 * again.
 */
package app.core.data.prefetch;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.ui.dialog.ByteTextHelper;

/**
 * label holds the state-machine position. This body never suspends, so only state 0 is ever
 * entered.
 */
public final class AppClock$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public int label;

        public AppClock$1(Continuation<? super AppClock$1> $completion) {
            super(2, (Continuation) $completion);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    // Rethrows a failure passed in by the coroutine machinery before any work
                    // starts.
                    ResultKt.throwOnFailure($result);
                    AppClock.loadBooks(AppClock.sharedKey);
                    // Cleared only after load returns, so refresh calls made during the run are
                    // ignored.
                    AppClock.setRunning(false);
                    return Unit.INSTANCE;
                // Any label other than 0 means the lambda was resumed in an invalid state.
                default:
                    throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            // Each launch gets a fresh instance with label 0, so runs never share state.
            return (Continuation) new AppClock$1((Continuation) completion);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            // Builds a new instance and runs it at once, passing Unit as the initial result.
            return ((AppClock$1) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }
