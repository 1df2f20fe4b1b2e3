/*
 * Layout-type function that RecyclerSetup stores in the adapter's interface pool when the model
 * type is an interface; it returns the fixed layout id for any model and position.
 */
package app.ui.dialog.fragments.dialog;

import app.ui.dialog.ByteTextHelper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrimaryLayoutId extends Lambda implements Function2 {
   public final int $layoutId;

   public PrimaryLayoutId(int layoutId) {
      super(2);
      this.$layoutId = layoutId;
   }

   @Override
   public Object invoke(Object model, Object position) {
      return this.baseUrl(model, ((Number)position).intValue());
   }

   public final Integer baseUrl(Object model, int it) {
      // A null model fails here with a NullPointerException before the id is returned.
      Intrinsics.checkNotNullParameter(model, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
      return this.$layoutId;
   }
}
