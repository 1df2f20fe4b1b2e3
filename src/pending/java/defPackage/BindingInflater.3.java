package defPackage;

import android.view.LayoutInflater;

import app.ui.dialog.ByteTextHelper;
import app.main.ui.databinding.ActivityCoinConsumptionBinding;
import bridge.core.functions.Function1;
import bridge.core.util.FunctionReference;

public final class BindingInflater extends FunctionReference implements Function1<LayoutInflater, ActivityCoinConsumptionBinding> {
   public static final BindingInflater INSTANCE = new BindingInflater();

   @Override
   public final ActivityCoinConsumptionBinding invoke(LayoutInflater inflater) {
      return ActivityCoinConsumptionBinding.inflate(inflater);
   }

   public BindingInflater() {
      super(1, ActivityCoinConsumptionBinding.class, ByteTextHelper.decode(new byte[]{}, new byte[]{}), ByteTextHelper.decode(new byte[]{}, new byte[]{}), 0);
   }
}
