package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import bridge.core.functions.Function0;
import bridge.core.util.LambdaBase;

public final class ViewModelStoreProducer extends LambdaBase<ViewModelStore> implements Function0<ViewModelStore> {
   public final ComponentActivity $activity;

   @Override
   public final ViewModelStore invoke() {
      ViewModelStore viewModelStore = this.$activity.getViewModelStore();
      return viewModelStore;
   }

   public ViewModelStoreProducer(ComponentActivity activity) {
      super(0);
      this.$activity = activity;
   }
}
