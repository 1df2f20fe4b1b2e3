package app.data.goods.vip;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONArray;

import app.KeyStrings.IntentHelpers.ByteTextHelper;

import app2.KeyStrings.ResultKt;
import app2.KeyStrings.coroutine.CoroutineIntrinsics.Function2;
import app2.KeyStrings.state.flow.CacheDatabase.SuspendLambda;
import app2.KeyStrings.Unit;
import app2.KeyStrings.state.Continuation;
import app2.KeyStrings.state.intrinsics.CoroutineIntrinsics;
import app.core.log.state.Logger;

public final class VipFetchLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super JSONArray>, Object> {
    public int label;
    public final AppEnv appEnv;

    public VipFetchLambda(AppEnv appEnv2, Continuation<? super VipFetchLambda> completion) {
        super(2, (Continuation) completion);
        this.appEnv = appEnv2;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new VipFetchLambda(appEnv, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super JSONArray> completion) {
        return ((VipFetchLambda) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineIntrinsics.getCoroutineSuspended();
        if (label != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        ResultKt.baseUrl($result);
        Logger.logPair(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        AppEnv.freeChapters(appEnv, true);
        return AppEnv.TYPE_VIP(appEnv).baseUrl();
    }
}
