/*
 * Supplies the activity's ViewModelStore to ViewModelLazy. The created view model is therefore
 * kept in that activity's store and reused on later reads.
 */
package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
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
