/*
 * Submits caller-supplied invite-code parameters to the bind endpoint and yields the exchange data
 * from the ApiResult. The map is held by reference, not copied, so changes made to it before the
 * request is built reach the request. invoke builds a fresh instance through create, and
 * invokeSuspend moves from label 0 to label 1 around the single suspending call.
 */
package app.network.client.data.coroutines;

import com.teltavik.reader.net.api.ApiResult;
import com.teltavik.reader.read.model.CoinBean;

import java.util.HashMap;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.network.client.remote.ApiProvider;
import app.network.client.remote.api.AppEnv;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Suspend lambda that sends the invite code exchange request. */
public final class InviteCodeRepository$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super CoinBean.InviteCodeExchangeData>, Object> {
    public int label;
    public final HashMap<String, Object> val$params;

    @Override
    public final Object invokeSuspend(Object obj) {
        Object object = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if(i != 0) 
        {
            // label 1: resumed after the suspended API call
            if(i != 1) throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            ResultKt.throwOnFailure(obj);
        } else
        {
            ResultKt.throwOnFailure(obj);
            AppEnv apiservice = ApiProvider.INSTANCE.getApi();
            HashMap<String, Object> map = this.val$params;
            // Must come before the call, because if bindInviteCode suspends, resumption re-enters
            // with label 1 and only checks the delivered result.
            this.label = 1;
            obj = apiservice.bindInviteCode(map, this);
            if(obj == object) return object;
        }
        return ((ApiResult)obj).apiData();
    }

    public InviteCodeRepository$1(HashMap<String, Object> hashMap, Continuation<? super InviteCodeRepository$1> continuation) {
        super(2, (Continuation) continuation);
        this.val$params = hashMap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance so that label and continuation are not shared between
        // concurrent runs, while the params map itself is shared.
        return (Continuation<Unit>) (Continuation) new InviteCodeRepository$1(this.val$params, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutinescope, Continuation<? super CoinBean.InviteCodeExchangeData> continuation) {
        return ((InviteCodeRepository$1) (Object) this.create(coroutinescope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
