/*
 * Publishes coin info and paged recharge, obtain and consumption records through MutableLiveData
 * fields. Every load goes through BaseViewModel.launchRequest with a loader block and two further
 * blocks. Each paged fetch builds a map holding the page number and a fixed page size of 20. It
 * hands the caller's callback to both further blocks, so the caller hears back when an Exception
 * reaches them. refreshCoinInfo uses a local suspending loader that queries AppEnv and posts the
 * resulting list to refreshObservable. Observers read the fields through the getters.
 */
package app.reader.ui.init;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.teltavik.reader.read.model.CoinBean;

import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.reader.settings.dialog.BaseViewModel;
import app.network.client.coin.coroutines.AppEnv;
import app.reader.core.init.CoinViewModel$handleError$1;
import app.reader.core.init.CoinViewModel$loadObtainRecords$1;
import app.reader.core.init.CoinViewModel$loadRechargeRecords$1;
import app.reader.core.init.CoinViewModel$printError$1;
import app.ui.dialog.init.CallbackErrorLogger;
import app.ui.dialog.init.CallbackErrorReporter;
import app.ui.dialog.init.CoinConsumptionLoader;
import app.ui.dialog.ByteTextHelper;

import kotlin.jvm.functions.Function0;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class CoinViewModel extends BaseViewModel {

    /**
     * Receives the coin info list posted by refreshCoinInfo's loader; getRefreshObservable exposes
     * it.
     */
    public final MutableLiveData<List<CoinBean.CoinInfo>> refreshObservable = new MutableLiveData<>();

    /**
     * Recharge record data, despite the field name; getRechargeRecords returns it.
     */
    public final MutableLiveData<CoinBean.CoinRechargeRecordData> SUCCESS_CODE =
            new MutableLiveData<CoinBean.CoinRechargeRecordData>();

    /**
     * Obtain record data, despite the field name; getObtainRecords returns it.
     */
    public final MutableLiveData<CoinBean.CoinObtainRecordData> FAILURE_CODE =
            new MutableLiveData<CoinBean.CoinObtainRecordData>();

    /**
     * Consumption data, despite the field name; getConsumptionData returns it.
     */
    public final MutableLiveData<CoinBean.CoinConsumptionData> UNKNOWN_ERROR_CODE =
            new MutableLiveData<CoinBean.CoinConsumptionData>();

    public CoinViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<CoinBean.CoinObtainRecordData> getObtainRecords() {
        return FAILURE_CODE;
    }

    
    /**
     * Builds the request map from page and a page size of 20, then launches the obtain-records
     * loader with that map and this view model. The callback goes to both further blocks;
     * CoinErrorHandler runs it and prints the exception.
     */
    public final void loadObtainRecords(final int page, final Function0<Unit> callback) {
        HashMap<String, Object> api = new HashMap<>();
        api.put(ByteTextHelper.toText(new byte[0], new byte[0]), page);
        // The page size is fixed at 20 in each of the three paged fetches.
        api.put(ByteTextHelper.toText(new byte[0], new byte[0]), 20);
        launchRequest(new CoinViewModel$loadObtainRecords$1(api, this, null), new CoinViewModel$handleError$1(callback, null), new CoinErrorHandler(callback, null), false, null);
    }

    
    public final void refreshCoinInfo() {
        // Suspending loader: label 0 starts the request, label 1 resumes with its result.
        final class CoinInfoLoader extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

            public int label;

            @Override
            public final Object invokeSuspend(Object result) {
                // The marker a call returns when it suspends instead of finishing at once.
                Object cachedData = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        AppEnv env = AppEnv.INSTANCE;
                        // Set before the query so that resuming after a suspension takes the case
                        // 1 branch.
                        this.label = 1;
                        result = env.queryCoinInfoList(this);
                        // If the query suspended, the marker is returned, and the coroutine
                        // machinery later calls invokeSuspend again with label 1 and the query's
                        // result.
                        if (result == cachedData) {
                            return cachedData;
                        }
                        break;
                    case 1:
                        // Rethrows if the resumed result holds a failure; otherwise it falls
                        // through with the list.
                        ResultKt.throwOnFailure(result);
                        break;
                    default:
                        throw new IllegalStateException(ByteTextHelper.toText(new byte[0], new byte[0]));
                }

                // Both paths arrive here with result holding the list. postValue allows the update
                // to come from a background thread.
                List it = (List) result;
                CoinViewModel.this.getRefreshObservable().postValue(it);
                return Unit.INSTANCE;
            }

            public CoinInfoLoader(Continuation<? super CoinInfoLoader> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Continuation continuation = completion;
                // create ignores value, so each run starts from label 0 with no captured state
                // except the outer view model.
                Continuation loader = (Continuation) (new CoinInfoLoader(continuation));
                return loader;
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((CoinInfoLoader) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The same printError block type fills both further arguments, so no caller callback is
        // involved here.
        launchRequest(new CoinInfoLoader(null), new CoinViewModel$printError$1(null), new CoinViewModel$printError$1(null), false, null);
    }

    public final MutableLiveData<List<CoinBean.CoinInfo>> getRefreshObservable() {
        return this.refreshObservable;
    }

    public final MutableLiveData<CoinBean.CoinRechargeRecordData> getRechargeRecords() {
        return SUCCESS_CODE;
    }

    
    public final void fetchConsumptionRecords(final int page, final Function0<Unit> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(ByteTextHelper.toText(new byte[0], new byte[0]), page);
        params.put(ByteTextHelper.toText(new byte[0], new byte[0]), 20);
        // Follows the same pattern as loadObtainRecords, but uses CoinConsumptionLoader, and
        // CoinErrorHandler2 runs the callback when an Exception arrives.
        launchRequest(new CoinConsumptionLoader(params, this, null), new CallbackErrorReporter(callback, null), new CoinErrorHandler2(callback, null), false, null);
    }


    

    public final void fetchRechargeRecords(final int page, final Function0<Unit> callback) {
        HashMap<String, Object> api = new HashMap<>();
        api.put(ByteTextHelper.toText(new byte[0], new byte[0]), page);
        api.put(ByteTextHelper.toText(new byte[0], new byte[0]), 20);
        // The recharge variant passes CallbackErrorLogger as its third block, where the other two
        // paged fetches use their CoinErrorHandler classes.
        launchRequest(new CoinViewModel$loadRechargeRecords$1(api, this, null), new CoinViewModel$handleError$1(callback, null), new CallbackErrorLogger(callback, null), false, null);
    }

    public final MutableLiveData<CoinBean.CoinConsumptionData> getConsumptionData() {
        return UNKNOWN_ERROR_CODE;
    }
}
