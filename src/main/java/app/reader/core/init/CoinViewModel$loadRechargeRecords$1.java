/*
 * Runs one coroutine query for coin recharge records, built from a parameter map, and posts the
 * typed result through the getRechargeRecords() holder of the owning CoinViewModel. create copies
 * the lambda with the same map and view model, and invoke runs that copy's invokeSuspend with
 * Unit. The body has two states: label 0 calls AppEnv.queryRechargeRecord and may suspend there,
 * and label 1 picks up the result when the query resumes it. Both paths then cast the value to
 * CoinRechargeRecordData and post it.
 */
package app.reader.core.init;

import com.teltavik.reader.read.model.CoinBean;

import java.util.HashMap;

import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.ByteTextHelper;
import app.network.client.coin.coroutines.AppEnv;
import app.reader.ui.init.CoinViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CoinViewModel$loadRechargeRecords$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Request parameters handed unchanged to queryRechargeRecord.
     */
    public final HashMap<String, Object> $refreshObservable;
    public int label;
    public final CoinViewModel this$0;

    public CoinViewModel$loadRechargeRecords$1(final HashMap<String, Object> hashMap, final CoinViewModel coinViewModel, final Continuation<? super CoinViewModel$loadRechargeRecords$1> continuation) {
        super(2, (Continuation)continuation);
        this.$refreshObservable = hashMap;
        this.this$0 = coinViewModel;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        return (Continuation<Unit>)(Continuation)new CoinViewModel$loadRechargeRecords$1(this.$refreshObservable, this.this$0, (Continuation<? super CoinViewModel$loadRechargeRecords$1>)completion);
    }

    @Override
    public final Object invoke(final CoroutineScope coroutineScope, final Continuation<? super Unit> continuation) {
        return ((CoinViewModel$loadRechargeRecords$1)(Object)this.create(coroutineScope, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        final Object coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // state 0 starts the request, state 1 resumes with its result
        final int state = this.label;
        if (state != 0) {
            if (state != 1) {
                // Only labels 0 and 1 are valid, so any other value is an error.
                throw new IllegalStateException(ByteTextHelper.toText(new byte[] {}, new byte[] {}));
            }
            // On resume, a failed query arrives as a failure result and is rethrown here, which
            // skips the post.
            ResultKt.throwOnFailure(o);
        } else {
            ResultKt.throwOnFailure(o);
            final AppEnv api = AppEnv.INSTANCE;
            final HashMap<String, Object> refreshObservable = this.$refreshObservable;
            // Label must become 1 before the call; otherwise a resume would re-enter state 0 and
            // send the query a second time.
            this.label = 1;
            o = api.queryRechargeRecord(refreshObservable, this);
            // A suspended call returns the marker and finishes later at label 1, while a call that
            // completes at once falls through with o holding the records.
            if (o == coroutine_SUSPENDED) {
                return coroutine_SUSPENDED;
            }
        }
        final CoinBean.CoinRechargeRecordData result = (CoinBean.CoinRechargeRecordData)o;
        // Reached once per successful launch, whether or not the query suspended.
        this.this$0.getRechargeRecords().postValue(result);
        return Unit.INSTANCE;
    }
}
