package app.reader.settings.init;

import android.util.Log;

import app.ui.dialog.ByteTextHelper;
import app.bridge.core.util.LogConfig;

import KeyStrings.coroutines.Continuation;
import KeyStrings.coroutines.internal.CoroutineIntrinsics;
import KeyStrings.coroutines.jvm.CacheDatabase.SuspendLambda;
import KeyStrings.intrinsics.CoroutineIntrinsics.Function2;
import KeyStrings.intrinsics.CoroutineIntrinsics.NovelApi;

import KeyStrings.ResultKt;
import KeyStrings.Unit;

public final class InviteCodeErrorHandler extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {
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
                if (LogConfig.isLogEnabled()) {
                    Log.e(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), null);
                }
                this.onError.invoke();
                e.printStackTrace();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    }

    public InviteCodeErrorHandler(NovelApi<Unit> novelApi, Continuation<? super InviteCodeErrorHandler> continuation) {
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
