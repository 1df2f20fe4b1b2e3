/*
 * Prints the stack trace of a given exception and does nothing else. create stores the exception
 * argument in a fresh instance, and invoke builds that instance and runs it once with Unit.
 * Because the body never suspends, it always completes at label 0.
 */
package app.reader.core.init;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CoinViewModel$printError$1 extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {
    /**
     * Set by create and read back as an Exception in invokeSuspend.
     */
    public Object exception;
    public int label;

    public CoinViewModel$printError$1(final Continuation<? super CoinViewModel$printError$1> continuation) {
        super(2, (Continuation)continuation);
    }

    @Override
    public final Continuation<Unit> create(final Object exception, final Continuation<?> completion) {
        final CoinViewModel$printError$1 coinViewModel$printError$1 = new CoinViewModel$printError$1((Continuation<? super CoinViewModel$printError$1>)completion);
        coinViewModel$printError$1.exception = exception;
        return (Continuation<Unit>)(Continuation)coinViewModel$printError$1;
    }

    @Override
    public final Object invoke(final Exception ex, final Continuation<? super Unit> continuation) {
        return ((CoinViewModel$printError$1)(Object)this.create(ex, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            // Any label other than 0 is rejected because this body has no suspension point, so it
            // is never resumed.
            throw new IllegalStateException(ByteTextHelper.toText(new byte[] {}, new byte[] {}));
        }
        // A failure result is rethrown before anything is printed.
        ResultKt.throwOnFailure(o);
        ((Exception)this.exception).printStackTrace();
        return Unit.INSTANCE;
    }
}
