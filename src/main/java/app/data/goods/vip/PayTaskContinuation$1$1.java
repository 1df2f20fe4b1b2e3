/*
 * Coroutine body with no suspension points. On its single resumption it checks the state label,
 * rethrows a failed result, then calls resolve on the VIP service that it takes from the captured
 * PayTaskContinuation. It passes the captured key, the current IntRef value as a string, the boxed
 * mode and the count. create copies the captured values into a new instance, so each run starts at
 * label zero.
 */
package app.data.goods.vip;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

// Suspend lambda that hands the request to the VIP service and returns its string result.
public final class PayTaskContinuation$1$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    /**
     * The state-machine label stays zero because the body never suspends, so a nonzero value means
     * an invalid resumption.
     */
    public int baseUrl;
    public final PayTaskContinuation $appEnv;
    public final app.data.equity.snapshot.AppEnv $key;
    /**
     * This shared holder is read when the body runs, so it sees changes the enclosing code made
     * before that point.
     */
    public final Ref.IntRef $store;
    public final int $mode;
    public final int $count;

    public PayTaskContinuation$1$1(PayTaskContinuation appEnv, app.data.equity.snapshot.AppEnv key, Ref.IntRef store, int i, int i2, Continuation<? super PayTaskContinuation$1$1> continuation) {
        // Arity 2 matches the Function2 shape of scope plus continuation.
        super(2, (Continuation) continuation);
        this.$appEnv = appEnv;
        this.$key = key;
        this.$store = store;
        this.$mode = i;
        this.$count = i2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PayTaskContinuation$1$1(this.$appEnv, this.$key, this.$store, this.$mode, this.$count, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super String> p2) {
        // Each invoke builds a fresh instance through create and runs it at once.
        return ((PayTaskContinuation$1$1) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.baseUrl != 0) {
            throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        }
        // Rethrows if the resume value carries a failure instead of starting the work.
        ResultKt.throwOnFailure(obj);
        return PayTaskContinuation.getVIP(this.$appEnv).resolve(this.$key, String.valueOf(this.$store.element), Boxing.boxInt(this.$mode), this.$count);
    }
}
