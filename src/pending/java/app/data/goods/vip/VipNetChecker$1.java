/*
 * Drives one VIP order check from launch to callback. It switches to the IO dispatcher to run
 * VipNetChecker$1$1, then turns the returned OrderResult into a call of the callback with a
 * success flag and an optional message. A null result, or an Exception thrown while submitting,
 * resuming or reading the result, produces false with the localized cm_vip_net_not_ok text. A
 * non-null result passes getOrders() as the flag and null as the message. The label field records
 * whether withContext suspended, so that invokeSuspend can be re-entered with the request's
 * result.
 */
package app.data.goods.vip;

import com.brilaria.lazyprofit.bean.VipOrder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.data.goods.AppStrings;
import app.device.info.ContextProvider;
import app.data.equity.snapshot.OrderResult;
import app.core.log.state.Logger;
import app.ui.dialog.ByteTextHelper;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class VipNetChecker$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    /**
     * Receives the success flag and, on the failure paths, a user-facing message.
     */
    public final Function2<Boolean, String, Unit> $callback;
    public final VipNetChecker $checker;
    public final VipOrder $order;
    public final String $userId;
    public final String $userName;
    public final String $sign;
    public final int $pageNo;
    public final String $source;

    public VipNetChecker$1(Function2<? super Boolean, ? super String, Unit> callback, VipNetChecker checker, VipOrder order, String userId, String userName, String sign, int pageNo, String source, Continuation<? super VipNetChecker$1> continuation) {
        super(2, continuation);
        // The cast drops the wildcard bounds so the callback can be stored and called with a boxed
        // Boolean and a String.
        this.$callback = (Function2<Boolean, String, Unit>)callback;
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
        return (Continuation)(new VipNetChecker$1(this.$callback, this.$checker, this.$order, this.$userId, this.$userName, this.$sign, this.$pageNo, this.$source, (Continuation) $completion));
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> $completion) {
        return ((VipNetChecker$1)(Object)this.create(coroutineScope, $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Exception exception;
        failure: {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            Object outcome;
            // label 0 runs the request on the IO dispatcher, label 1 resumes with its result
            switch(this.label) {
                case 0:
                    ResultKt.throwOnFailure($result);

                    try {
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        // A null completion is passed because withContext invokes this block
                        // through invoke, which calls create with the real continuation.
                        Function2 block = (Function2)(new VipNetChecker$1$1(this.$checker, this.$order, this.$userId, this.$userName, this.$sign, this.$pageNo, this.$source, (Continuation)null));
                        // label is set before the call so that, if withContext suspends, the
                        // resumed invokeSuspend takes case 1.
                        this.label = 1;
                        outcome = BuildersKt.withContext(dispatcher, block, this);
                        // On suspension the marker is returned to the caller and the result
                        // arrives later through case 1; otherwise outcome already holds the result
                        // and control falls through to the handling below.
                        if (outcome == suspended) {
                            return suspended;
                        }
                        break;
                    } catch (Exception e) {
                        exception = e;
                        break failure;
                    }
                case 1:
                    try {
                        // A failure from the IO block arrives as a failed $result, is rethrown
                        // here and is routed to the error path.
                        ResultKt.throwOnFailure($result);
                        outcome = $result;
                        break;
                    } catch (Exception e) {
                        exception = e;
                        break failure;
                    }
                default:
                    // Any other label means invokeSuspend was resumed in a state it never set.
                    throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }

            try {
                OrderResult orderResult = (OrderResult)outcome;
                // A null OrderResult is treated as a failed network check rather than as an
                // exception.
                if (orderResult == null) {
                    Logger.warn$default(ByteTextHelper.toText(new byte[]{}, new byte[]{}), null, 2, null);
                    this.$callback.invoke(Boxing.boxBoolean(false), ContextProvider.getContext().getString(AppStrings.cm_vip_net_not_ok));
                    return Unit.INSTANCE;
                }
                // getOrders() becomes the flag, so a non-null result can still report false; the
                // message is null on this path.
                this.$callback.invoke(Boxing.boxBoolean(orderResult.getOrders()), null);
                return Unit.INSTANCE;
            } catch (Exception e) {
                exception = e;
            }
        }

        // Shared error path reached by break failure from any of the three try blocks, each of
        // which assigns exception before breaking.
        String message = ByteTextHelper.toText(new byte[]{}, new byte[]{});
        exception.printStackTrace();
        Logger.error(message + Unit.INSTANCE, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.$callback.invoke(Boxing.boxBoolean(false), ContextProvider.getContext().getString(AppStrings.cm_vip_net_not_ok));
        return Unit.INSTANCE;
    }
}
