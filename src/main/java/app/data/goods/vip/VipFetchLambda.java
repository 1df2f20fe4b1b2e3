/*
 * Coroutine body that logs a pair of decoded strings, calls AppEnv.freeChapters on the captured
 * environment with true, and returns AppEnv.TYPE_VIP for that environment converted to a
 * JSONArray. It has no suspension point, so invokeSuspend runs straight through in a single call.
 * invoke first uses create to build a fresh instance, so each start runs a new state machine with
 * label 0.
 */
package app.data.goods.vip;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONArray;

import app.ui.dialog.ByteTextHelper;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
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
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The body never suspends, so label should only ever be 0. Any other value means it was
        // resumed after finishing, which is rejected with IllegalStateException.
        if (label != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // Rethrows the exception if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure($result);
        Logger.logPair(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        AppEnv.freeChapters(appEnv, true);
        return AppEnv.TYPE_VIP(appEnv).toJsonArray();
    }
}
