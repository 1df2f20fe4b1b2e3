/*
 * Shows a short Android toast with the captured message, written as a suspend lambda that never
 * suspends. invoke builds a fresh instance through create and runs invokeSuspend with Unit. State
 * 0 rethrows any failure, shows the toast through the application context from AppUtils.getApp(),
 * and returns Unit.
 */
package app.bridge.ui.common.toast;

import android.widget.Toast;

import app.bridge.core.util.AppUtils;
import app.ui.dialog.ByteTextHelper;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class ShowToast1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final String $message;

   public ShowToast1(String $message, Continuation $completion) {
      super(2, $completion);
      this.$message = $message;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // The suspension marker is fetched but unused, since no step here suspends.
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch(this.label) {
      case 0:
         ResultKt.throwOnFailure($result);
         Toast.makeText(AppUtils.getApp(), this.$message, Toast.LENGTH_SHORT).show();
         return Unit.INSTANCE;
      // Any label other than 0 throws.
      default:
         throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * The value argument is ignored; only the message is copied into the new instance.
    */
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
      return (Continuation<Unit>) (Continuation) new ShowToast1(this.$message, $completion);
   }

   @Override
   public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
      return ((ShowToast1) (Object) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
   }
}
