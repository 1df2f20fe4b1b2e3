package defPackage;

import android.view.LayoutInflater;

import app.ui.dialog.ByteTextHelper;
import app.main.ui.databinding.ActivityCoinConsumptionBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityCoinConsumptionBinding> {
   public static final BindingInflater INSTANCE = new BindingInflater();

   @Override
   public final ActivityCoinConsumptionBinding invoke(LayoutInflater inflater) {
      return ActivityCoinConsumptionBinding.inflate(inflater);
   }

   public BindingInflater() {
      super(1, ActivityCoinConsumptionBinding.class, ByteTextHelper.decode(new byte[]{}, new byte[]{}), ByteTextHelper.decode(new byte[]{}, new byte[]{}), 0);
   }
}
