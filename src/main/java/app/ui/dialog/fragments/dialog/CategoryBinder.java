/*
 * Binds category rows in a BindingAdapter list: for each bound view holder whose view type is the
 * category layout, it copies the model's category name into the row's name view. RecyclerSetup
 * installs the shared INSTANCE as the adapter's bind callback.
 */
package app.ui.dialog.fragments.dialog;

import com.teltavik.fread.R;
import com.teltavik.reader.bookshelf.bean.CategoryInfo;

import com.drake.brv.BindingAdapter;

import app.ui.dialog.MessageFormatter.CategoryItemHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CategoryBinder extends Lambda implements Function1 {
   public static final CategoryBinder INSTANCE = new CategoryBinder();

   public CategoryBinder() {
      super(1);
   }

   @Override
   public Object invoke(Object viewHolder) {
      this.baseUrl((BindingAdapter.BindingViewHolder)viewHolder);
      return Unit.INSTANCE;
   }

   public final void baseUrl(BindingAdapter.BindingViewHolder viewHolder) {
      // Holders of any other view type are left unchanged.
      if (viewHolder.getItemViewType() == R.layout.cu) {
         CategoryItemHolder holder = CategoryItemHolder.create(viewHolder.itemView);
         CategoryInfo item = (CategoryInfo)viewHolder.getModel();
         holder.nameView.setText(item.getCateName());
      }

   }
}
