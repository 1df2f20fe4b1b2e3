/*
 * Shows a short Android toast with the captured text, written as a suspend lambda that never
 * suspends. invoke creates a fresh instance through create and runs invokeSuspend with Unit. State
 * 0 rethrows any failure, shows the toast through AppUtils.getApp(), and returns Unit.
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

public final class ShowToast2 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   /**
    * Holds the text passed to the constructor as $message.
    */
   public final String $it;

   public ShowToast2(String $message, Continuation $completion) {
      super(2, $completion);
      this.$it = $message;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // The suspension marker is fetched but unused, since nothing here suspends.
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch(this.label) {
      case 0:
         ResultKt.throwOnFailure($result);
         Toast.makeText(AppUtils.getApp(), this.$it, Toast.LENGTH_SHORT).show();
         return Unit.INSTANCE;
      // Any label other than 0 throws.
      default:
         throw new IllegalStateException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * The value argument is ignored; only $it is copied into the new instance.
    */
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
      return (Continuation<Unit>) (Continuation) new ShowToast2(this.$it, $completion);
   }

   @Override
   public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
      return ((ShowToast2) (Object) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
   }
}
