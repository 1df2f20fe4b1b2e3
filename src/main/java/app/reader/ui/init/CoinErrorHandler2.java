/*
 * Runs the caller's callback when an Exception arrives, then optionally logs through Log.e and
 * prints the stack trace. Each invoke makes a new instance through create and places the exception
 * in data before a single call to invokeSuspend. That call returns Unit right away and never
 * suspends, so only label 0 is ever used. Its behaviour matches CoinErrorHandler, and
 * CoinViewModel.fetchConsumptionRecords uses it as its third block.
 */
package app.reader.ui.init;

import android.util.Log;

import app.ui.dialog.ByteTextHelper;
import app.bridge.core.util.LogConfig;

import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class CoinErrorHandler2 extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {

    public int label;

    /**
     * Set by create to the incoming Exception before invokeSuspend reads it.
     */
    public Object data;


    public final Function0<Unit> callback;

    public CoinErrorHandler2(Function0<Unit> callback,
            Continuation<? super CoinErrorHandler2> completion) {
        super(2, (Continuation) completion);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The suspension marker is fetched but not used, because this block never suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                Exception e = (Exception) this.data;
                // The callback is notified first, before logging or stack printing.
                this.callback.invoke();
                if (LogConfig.isEnabled()) {
                    String tag = ByteTextHelper.toText(new byte[0], new byte[0]);
                    String message = ByteTextHelper.toText(new byte[0], new byte[0]);
                    Throwable cause = null;
                    Log.e(tag, message, cause);
                }

                // Printed even when LogConfig turns logging off.
                e.printStackTrace();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[0], new byte[0]));
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Continuation continuation = completion;
        CoinErrorHandler2 handler = new CoinErrorHandler2(this.callback, continuation);
        handler.data = value;
        return (Continuation) handler;
    }

    @Override
    public final Object invoke(Exception e, Continuation<? super Unit> completion) {
        return ((CoinErrorHandler2) (Object) this.create(e, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
