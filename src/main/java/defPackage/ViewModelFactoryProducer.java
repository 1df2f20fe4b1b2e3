/*
 * Supplies the activity's default ViewModelProvider factory to ViewModelLazy. ViewModelLazy calls
 * it only when the view model is first read, so the activity's standard factory builds
 * CoinViewModel.
 */
package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   public final ComponentActivity $activity;

   @Override
   public final ViewModelProvider.Factory invoke() {
      // Read from the activity on each call rather than cached here.
      ViewModelProvider.Factory factory = this.$activity.getDefaultViewModelProviderFactory();
      return factory;
   }

   public ViewModelFactoryProducer(ComponentActivity activity) {
      super(0);
      this.$activity = activity;
   }
}
