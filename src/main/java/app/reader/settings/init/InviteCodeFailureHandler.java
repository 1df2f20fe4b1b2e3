/*
 * Reacts to a failed invite-code exchange without any logging. invoke makes a fresh instance
 * through create, which keeps the Exception in refreshObservable, and then runs invokeSuspend
 * right away. The single step calls onError, then prints the exception's stack trace, and returns
 * Unit without suspending.
 */
package app.reader.settings.init;

import app.ui.dialog.ByteTextHelper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.ResultKt;
import kotlin.Unit;

public final class InviteCodeFailureHandler extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {
    /**
     * Filled only by create; invokeSuspend casts it to Exception, so it must not hold any other
     * type.
     */
    public Object refreshObservable;
    public int baseUrl;
    public final Function0<Unit> onError;

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // State 0 is the only step; any other value throws IllegalStateException.
        switch (this.baseUrl) {
            case 0:
                ResultKt.throwOnFailure($result);
                Exception e = (Exception) this.refreshObservable;
                // onError runs first, so if it throws, the stack trace is never printed.
                this.onError.invoke();
                e.printStackTrace();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    }

    public InviteCodeFailureHandler(Function0<Unit> novelApi, Continuation<? super InviteCodeFailureHandler> continuation) {
        super(2, (Continuation) continuation);
        this.onError = novelApi;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The new instance reuses this instance's callback, so every run reports to the same
        // onError.
        InviteCodeFailureHandler inviteCodeFailureHandler = new InviteCodeFailureHandler(this.onError, (Continuation) continuation);
        inviteCodeFailureHandler.refreshObservable = value;
        return (Continuation<Unit>) ((Continuation) inviteCodeFailureHandler);
    }


     @Override // Function2
    public final Object invoke(Exception exc, Continuation<? super Unit> continuation) {
        return ((InviteCodeFailureHandler) (Object) create(exc, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
