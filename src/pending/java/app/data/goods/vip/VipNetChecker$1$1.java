/*
 * Runs one order submission as a coroutine body. It holds the checker, the order and the user and
 * paging arguments it was built with, and on its single run asks the checker's store to submit the
 * order with them. The store's OrderResult is returned as the lambda's value. create copies the
 * held arguments into a fresh instance bound to a new completion, invoke builds that instance and
 * runs it with Unit, and invokeSuspend does the work. The body never suspends, so any label other
 * than 0 is rejected.
 */
package app.data.goods.vip;

import com.brilaria.lazyprofit.bean.VipOrder;

import kotlinx.coroutines.CoroutineScope;

import app.data.equity.snapshot.OrderResult;
import app.ui.dialog.ByteTextHelper;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class VipNetChecker$1$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super OrderResult>, Object> {
    public int label;
    public final VipNetChecker $checker;
    public final VipOrder $order;
    public final String $userId;
    public final String $userName;
    public final String $sign;
    public final int $pageNo;
    public final String $source;

    /**
     * The arity 2 passed to super matches Function2: a scope and a continuation.
     */
    public VipNetChecker$1$1(VipNetChecker checker, VipOrder order, String userId, String userName, String sign, int pageNo, String source, Continuation<? super VipNetChecker$1$1> continuation) {
        super(2, continuation);
        this.$checker = checker;
        this.$order = order;
        this.$userId = userId;
        this.$userName = userName;
        this.$sign = sign;
        this.$pageNo = pageNo;
        this.$source = source;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation)(new VipNetChecker$1$1(this.$checker, this.$order, this.$userId, this.$userName, this.$sign, this. $pageNo, this.$source, (Continuation) $completion));
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super OrderResult> $completion) {
        return ((VipNetChecker$1$1)(Object)this.create(coroutineScope, $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        } else {
            // Rethrows if the value it was resumed with carries a failure, so no request is made
            // in that case.
            ResultKt.throwOnFailure($result);
            // This runs on whatever dispatcher the caller chose; VipNetChecker$1 chooses
            // Dispatchers.IO, which keeps the request off the launching coroutine's thread.
            return this.$checker.getStore().submitOrder(this.$order, this.$userId, this.$userName, this.$sign, this.$pageNo, this.$source);
        }
    }
}
