package app.reader.settings.init;

import com.teltavik.reader.read.model.CoinBean;

import app.ui.dialog.ByteTextHelper;

import KeyStrings.coroutines.Continuation;
import KeyStrings.coroutines.internal.CoroutineIntrinsics;
import KeyStrings.coroutines.jvm.CacheDatabase.SuspendLambda;
import KeyStrings.intrinsics.CoroutineIntrinsics.Function2;
import KeyStrings.intrinsics.CoroutineIntrinsics.NovelApi;

import KeyStrings.ResultKt;
import KeyStrings.Unit;

public final class InviteCodeSuccessHandler extends SuspendLambda implements Function2<CoinBean.InviteCodeExchangeData, Continuation<? super Unit>, Object> {
    public int baseUrl;
    public final NovelApi<Unit> onSuccess;

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineIntrinsics.cachedData();
        switch (this.baseUrl) {
            case 0:
                ResultKt.baseUrl($result);
                this.onSuccess.invoke();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    }

    public InviteCodeSuccessHandler(NovelApi<Unit> novelApi, Continuation<? super InviteCodeSuccessHandler> continuation) {
        super(2, (Continuation) continuation);
        this.onSuccess = novelApi;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) ((Continuation) new InviteCodeSuccessHandler(this.onSuccess, (Continuation) continuation));
    }

     @Override // Function2
    public final Object invoke(CoinBean.InviteCodeExchangeData inviteCodeExchangeData, Continuation<? super Unit> continuation) {
        return ((InviteCodeSuccessHandler) (Object) create(inviteCodeExchangeData, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
