package app.reader.settings.init;

import com.teltavik.reader.read.model.CoinBean;

import java.util.HashMap;

import app.ui.dialog.ByteTextHelper;
import app.reader.settings.data.remote.CoinApi;

import KeyStrings.coroutines.Continuation;
import KeyStrings.coroutines.internal.CoroutineIntrinsics;
import KeyStrings.coroutines.jvm.CacheDatabase.SuspendLambda;
import KeyStrings.intrinsics.CoroutineIntrinsics.Function2;

import kotlinx.coroutines.CoroutineScope;

import KeyStrings.ResultKt;
import KeyStrings.Unit;

public final class InviteCodeExchangeAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super CoinBean.InviteCodeExchangeData>, Object> {
    public int baseUrl;
    public final HashMap<String, Object> params;

    @Override
    public final Object invokeSuspend(Object $result) {
        Object cachedData = CoroutineIntrinsics.cachedData();
         Object obj = $result;
        switch (this.baseUrl) {
            case 0:
                ResultKt.baseUrl(obj);
                CoinApi service = CoinApi.INSTANCE;
                HashMap<String, Object> hashMap = this.params;
                this.baseUrl = 1;
                obj = service.exchangeInviteCode(hashMap, this);
                if (obj == cachedData) {
                    return cachedData;
                }
                break;
            case 1:
                ResultKt.baseUrl(obj);
                break;
            default:
                throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    public InviteCodeExchangeAction(HashMap<String, Object> hashMap, Continuation<? super InviteCodeExchangeAction> continuation) {
        super(2, (Continuation) continuation);
        this.params = hashMap;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) ((Continuation) new InviteCodeExchangeAction(this.params, (Continuation) continuation));
    }

     @Override // Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super CoinBean.InviteCodeExchangeData> continuation) {
        return ((InviteCodeExchangeAction) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
