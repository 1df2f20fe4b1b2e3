/*
 * Runs the invite-code exchange request as a suspend lambda over a CoroutineScope, with the
 * request parameters fixed at construction. invokeSuspend passes params, and itself as the
 * continuation, to InviteCodeRepository.exchangeInviteCode. If that call suspends, the suspension
 * marker is returned, and the coroutine is later resumed in state 1 with the result; otherwise the
 * result is returned directly.
 */
package app.reader.settings.init;

import com.teltavik.reader.read.model.CoinBean;

import java.util.HashMap;

import app.ui.dialog.ByteTextHelper;
import app.network.client.data.coroutines.InviteCodeRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

public final class InviteCodeExchangeAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super CoinBean.InviteCodeExchangeData>, Object> {
    public int baseUrl;
    public final HashMap<String, Object> params;

    @Override
    public final Object invokeSuspend(Object $result) {
        // Marker that a suspending call returns when it has not finished yet; it is compared by
        // identity below.
        Object cachedData = IntrinsicsKt.getCOROUTINE_SUSPENDED();
         Object obj = $result;
        switch (this.baseUrl) {
            case 0:
                ResultKt.throwOnFailure(obj);
                InviteCodeRepository service = InviteCodeRepository.INSTANCE;
                HashMap<String, Object> hashMap = this.params;
                // The state is set before the call so that a resume after suspension lands in case
                // 1 and does not start a second request.
                this.baseUrl = 1;
                obj = service.exchangeInviteCode(hashMap, this);
                if (obj == cachedData) {
                    return cachedData;
                }
                break;
            case 1:
                // Resumed path: a failed result is thrown here, and a successful one is returned
                // as is.
                ResultKt.throwOnFailure(obj);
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
        // The scope argument is not kept; each new instance shares the same params map.
        return (Continuation<Unit>) ((Continuation) new InviteCodeExchangeAction(this.params, (Continuation) continuation));
    }

     @Override // Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super CoinBean.InviteCodeExchangeData> continuation) {
        return ((InviteCodeExchangeAction) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
