package defPackage;

import android.view.LayoutInflater;

import app.ui.dialog.ByteTextHelper;
import app.ui.dialog.binding.ListPageBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CoinConsumptionBindingInflater extends FunctionReferenceImpl implements Function1 {
   public static final CoinConsumptionBindingInflater INSTANCE = new CoinConsumptionBindingInflater();

   @Override
   public final ListPageBinding invoke(Object inflater) {
      return ListPageBinding.inflate((LayoutInflater) inflater);
   }

   public CoinConsumptionBindingInflater() {
      super(1, ListPageBinding.class, ByteTextHelper.decode(new byte[]{}, new byte[]{}), ByteTextHelper.decode(new byte[]{}, new byte[]{}), 0);
   }
}
