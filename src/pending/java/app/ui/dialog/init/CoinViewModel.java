/*
 * Totals the points of the coin entries fetched through AppEnv and publishes the sum to observers
 * of refreshObservable. loadCoins gives activity a LoadCoinsBlock body together with the two
 * exception-printing handlers. The block suspends on fetchCoins, resumes with the list, adds up
 * the points and posts the total.
 */
package app.ui.dialog.init;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.teltavik.reader.read.model.CoinBean;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.reader.settings.dialog.BaseViewModel;
import app.ui.dialog.data.repository.AppEnv;
import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.IntRef;

public final class CoinViewModel extends BaseViewModel {
    /**
     * Carries the latest coin total and holds no value until the first load posts one.
     */
    public final MutableLiveData<Integer> refreshObservable;

    public CoinViewModel(Application app) {
        super(app);
        this.refreshObservable = new MutableLiveData<>();
    }

    public final MutableLiveData<Integer> getRefreshObservable() {
        return this.refreshObservable;
    }

    // Sums the points of all coin entries and posts the total; failures only print their stack trace.
    public final void loadCoins() {
        // New handler and block instances are built on each call with a null completion, so loads
        // share no coroutine state.
        activity(this, new LoadCoinsBlock(null), new CoinViewModel$3(null), new CoinViewModel$2(null), false, null, 16, null);
    }

    final class LoadCoinsBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public int label;

        public LoadCoinsBlock(Continuation<? super LoadCoinsBlock> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            IntRef intRef;
            // fetchCoins returns this marker when it suspends, and returning it hands control back
            // until the block is resumed.
            Object objCachedData = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int i = this.label;
            if (i == 0) {
                ResultKt.throwOnFailure(obj);
                AppEnv appEnv = AppEnv.instance;
                // The label is set to 1 before the call, so a resume enters the else branch
                // instead of fetching again.
                this.label = 1;
                obj = appEnv.fetchCoins(this);
                if (obj == objCachedData) {
                    return objCachedData;
                }
            } else {
                if (i != 1) {
                    throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }
                // On resume, obj is either the list or a failure, and a failure is rethrown here.
                ResultKt.throwOnFailure(obj);
            }
            List<CoinBean.CoinInfo> list = (List) obj;
            IntRef intRef2 = new IntRef();
            // The sum uses int addition, which wraps past Integer.MAX_VALUE. Points of 5, 10 and 0
            // give 15, and an empty list gives 0.
            for (CoinBean.CoinInfo coinInfo : list) {
                intRef2.element += coinInfo.getPoints();
            }
            CoinViewModel coinViewModel = CoinViewModel.this;
            intRef = intRef2;
            // postValue delivers the boxed total to the main thread, so the post works even when
            // the block runs on another thread.
            coinViewModel.getRefreshObservable().postValue(Boxing.boxInt(intRef.element));
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            return ((LoadCoinsBlock) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // The scope argument is ignored, and each new block starts at label 0.
            return (Continuation) new LoadCoinsBlock((Continuation) continuation);
        }
    }
}
