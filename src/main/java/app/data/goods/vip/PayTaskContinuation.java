package app.data.goods.vip;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import app.codec.zip.report.EquityReport;

/**
 * The purchase's order request on the IO dispatcher (LoginFlowLambda): hands the goods' purchase env,
 * the pay channel, the mode and the equity version to the pay client's order API
 * (PayTaskContinuation$1$1) and returns its answer, the pay order.
 */
public final class PayTaskContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public int label;
    public final AppEnv owner;
    public final app.data.equity.snapshot.AppEnv env;
    public final Ref.IntRef channelCode;
    public final int modeFlag;
    public final int sourceType;

    public PayTaskContinuation(AppEnv owner, app.data.equity.snapshot.AppEnv env, Ref.IntRef channelCode, int modeFlag, int sourceType, Continuation<? super PayTaskContinuation> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
        this.env = env;
        this.channelCode = channelCode;
        this.modeFlag = modeFlag;
        this.sourceType = sourceType;
    }

    public static EquityReport getVIP(PayTaskContinuation task) {
        return AppEnv.TYPE_VIP(task.owner);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PayTaskContinuation(owner, env, channelCode, modeFlag, sourceType, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super String> completion) {
        return ((PayTaskContinuation) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return new PayTaskContinuation$1$1(this, env, channelCode, modeFlag, sourceType, null).invokeSuspend(Unit.INSTANCE);
    }
}
