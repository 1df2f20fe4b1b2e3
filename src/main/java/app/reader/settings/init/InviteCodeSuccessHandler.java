/*
 * Runs the onSuccess callback once an invite-code exchange has produced its data, as a one-step
 * suspend lambda. create ignores the exchange data passed to it, so the callback gets nothing from
 * the response. invoke builds a fresh instance, runs it at once, and returns Unit without
 * suspending.
 */
package app.reader.settings.init;

import com.teltavik.reader.read.model.CoinBean;

import app.ui.dialog.ByteTextHelper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.ResultKt;
import kotlin.Unit;

public final class InviteCodeSuccessHandler extends SuspendLambda implements Function2<CoinBean.InviteCodeExchangeData, Continuation<? super Unit>, Object> {
    /**
     * Resume state; only 0 runs the callback, and any other value throws.
     */
    public int baseUrl;
    public final Function0<Unit> onSuccess;

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.baseUrl) {
            case 0:
                ResultKt.throwOnFailure($result);
                // A throw from onSuccess propagates out of invokeSuspend and out of invoke.
                this.onSuccess.invoke();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    }

    public InviteCodeSuccessHandler(Function0<Unit> novelApi, Continuation<? super InviteCodeSuccessHandler> continuation) {
        super(2, (Continuation) continuation);
        this.onSuccess = novelApi;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Only the callback is carried over; the value argument is not stored.
        return (Continuation<Unit>) ((Continuation) new InviteCodeSuccessHandler(this.onSuccess, (Continuation) continuation));
    }

     @Override // Function2
    public final Object invoke(CoinBean.InviteCodeExchangeData inviteCodeExchangeData, Continuation<? super Unit> continuation) {
        return ((InviteCodeSuccessHandler) (Object) create(inviteCodeExchangeData, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
