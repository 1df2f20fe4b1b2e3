/*
 * Handles a failed invite-code exchange as a one-step suspend function of an Exception. invoke
 * builds a fresh instance through create, which stores the exception in refreshObservable, and
 * then runs invokeSuspend at once. invokeSuspend may write an error log, then calls onError and
 * prints the stack trace, and it never suspends.
 */
package app.reader.settings.init;

import android.util.Log;

import app.ui.dialog.ByteTextHelper;
import app.bridge.core.util.LogConfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.ResultKt;
import kotlin.Unit;

public final class InviteCodeErrorHandler extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {
    /**
     * Set only by create; invokeSuspend casts it back to Exception, so it must hold one.
     */
    public Object refreshObservable;
    /**
     * Resume state; 0 is the only valid step, and any other value reaches the default branch and
     * throws.
     */
    public int baseUrl;
    public final Function0<Unit> onError;

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.baseUrl) {
            case 0:
                ResultKt.throwOnFailure($result);
                Exception e = (Exception) this.refreshObservable;
                // The log is written only while LogConfig reports logging enabled; onError runs
                // either way.
                if (LogConfig.isLogEnabled()) {
                    Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), null);
                }
                // The callback runs before the stack trace is printed, so a throw from onError
                // skips the printing.
                this.onError.invoke();
                e.printStackTrace();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    }

    public InviteCodeErrorHandler(Function0<Unit> novelApi, Continuation<? super InviteCodeErrorHandler> continuation) {
        super(2, (Continuation) continuation);
        this.onError = novelApi;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        InviteCodeErrorHandler inviteCodeErrorHandler = new InviteCodeErrorHandler(this.onError, (Continuation) continuation);
        inviteCodeErrorHandler.refreshObservable = value;
        return (Continuation<Unit>) ((Continuation) inviteCodeErrorHandler);
    }


     @Override // Function2
    public final Object invoke(Exception exc, Continuation<? super Unit> continuation) {
        return ((InviteCodeErrorHandler) (Object) create(exc, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
