package app.reader.settings.init;

import app.ui.dialog.ByteTextHelper;

import KeyStrings.coroutines.Continuation;
import KeyStrings.coroutines.internal.CoroutineIntrinsics;
import KeyStrings.coroutines.jvm.CacheDatabase.SuspendLambda;
import KeyStrings.intrinsics.CoroutineIntrinsics.Function2;
import KeyStrings.intrinsics.CoroutineIntrinsics.NovelApi;

import KeyStrings.ResultKt;
import KeyStrings.Unit;

public final class InviteCodeFailureHandler extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {
    public Object refreshObservable;
    public int baseUrl;
    public final NovelApi<Unit> onError;

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineIntrinsics.cachedData();
        switch (this.baseUrl) {
            case 0:
                ResultKt.baseUrl($result);
                Exception e = (Exception) this.refreshObservable;
                this.onError.invoke();
                e.printStackTrace();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    }

    public InviteCodeFailureHandler(NovelApi<Unit> novelApi, Continuation<? super InviteCodeFailureHandler> continuation) {
        super(2, (Continuation) continuation);
        this.onError = novelApi;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        InviteCodeFailureHandler inviteCodeFailureHandler = new InviteCodeFailureHandler(this.onError, (Continuation) continuation);
        inviteCodeFailureHandler.refreshObservable = value;
        return (Continuation<Unit>) ((Continuation) inviteCodeFailureHandler);
    }


     @Override // Function2
    public final Object invoke(Exception exc, Continuation<? super Unit> continuation) {
        return ((InviteCodeFailureHandler) (Object) create(exc, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
