/*
 * Loads coin consumption data for a CoinViewModel. invoke builds a fresh instance carrying the
 * same params and view model, then runs invokeSuspend as a two-state machine. In state 0 it sets
 * baseUrl to 1 and calls AppEnv.queryConsumptionRecord with the params and itself as continuation.
 * If that call suspends, invokeSuspend is later resumed in state 1 with the response as $result.
 * Both paths cast the result to CoinConsumptionData and post it to the view model's consumption
 * data.
 */
package app.ui.dialog.init;

import com.teltavik.reader.read.model.CoinBean;

import java.util.HashMap;

import kotlinx.coroutines.CoroutineScope;

import app.network.client.coin.coroutines.AppEnv;
import app.reader.ui.init.CoinViewModel;
import app.ui.dialog.ByteTextHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that requests the coin consumption data and posts it to the view model's live data.
 */
public final class CoinConsumptionLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   /**
    * Resume label: 0 before the request and 1 after it; other values throw IllegalStateException.
    */
   public int baseUrl;
   public final HashMap<String, Object> params;
   public final CoinViewModel viewModel;

   public CoinConsumptionLoader(HashMap<String, Object> params, CoinViewModel viewModel, Continuation<? super CoinConsumptionLoader> $supercontinuation) {
      super(2, (Continuation) $supercontinuation);
      this.params = params;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
      // The CoroutineScope argument is not kept; only params and the view model carry over to the
      // new instance.
      return (Continuation<Unit>) (Continuation) (new CoinConsumptionLoader(this.params, this.viewModel, (Continuation)$completion));
   }

   @Override
   public final Object invoke(CoroutineScope value, Continuation<? super Unit> $completion) {
      return ((CoinConsumptionLoader) (Object) this.create(value, $completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      Object result;
      CoinBean.CoinConsumptionData data;
      switch(this.baseUrl) {
      case 0:
         ResultKt.throwOnFailure($result);
         AppEnv api = AppEnv.INSTANCE;
         HashMap<String, Object> requestParams = this.params;
         Continuation continuation = (Continuation)this;
         // Set before the call because a suspended request resumes this same object, and on resume
         // the switch must take the state 1 branch.
         this.baseUrl = 1;
         result = api.queryConsumptionRecord(requestParams, continuation);
         // Returning the suspend marker hands control back to the caller until the request resumes
         // this coroutine.
         if (result == suspended) {
            return suspended;
         }
         break;
      case 1:
         // A failed request delivered on resume is rethrown here, so no value is posted.
         ResultKt.throwOnFailure($result);
         result = $result;
         break;
      default:
         throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
      }

      // Reached either directly from state 0 or from state 1 after resume; the cast throws
      // ClassCastException if the response has another type.
      data = (CoinBean.CoinConsumptionData)result;
      this.viewModel.getConsumptionData().postValue(data);
      return Unit.INSTANCE;
   }
}
