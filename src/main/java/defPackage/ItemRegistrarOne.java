/*
 * Layout lookup for the adapter's type pool. Whatever the model and view type, it returns the
 * layout id given at construction, which here is R.layout.cg.
 */
package defPackage;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ItemRegistrarOne extends Lambda implements Function2 {
   public final int $layoutRes;

   @Override
   public Object invoke(Object holder, Object viewType) {
      return this.invoke(holder, ((Number)viewType).intValue());
   }

   public final Integer invoke(Object holder, int viewType) {
      return this.$layoutRes;
   }

   public ItemRegistrarOne(int layoutRes) {
      super(2);
      this.$layoutRes = layoutRes;
   }
}
