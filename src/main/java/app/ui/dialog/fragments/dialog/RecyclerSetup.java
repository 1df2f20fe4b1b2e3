/*
 * Configures a BindingAdapter for a category list: it maps the CategoryInfo model type to the
 * category layout id and installs CategoryBinder to fill each row. The RecyclerView argument is
 * not used.
 */
package app.ui.dialog.fragments.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.fread.R;
import com.teltavik.reader.bookshelf.bean.CategoryInfo;

import java.lang.reflect.Modifier;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class RecyclerSetup extends Lambda implements Function2 {
   public static final RecyclerSetup INSTANCE = new RecyclerSetup();

   public RecyclerSetup() {
      super(2);
   }

   @Override
   public Object invoke(Object adapter, Object view) {
      this.baseUrl((BindingAdapter)adapter, (RecyclerView)view);
      return Unit.INSTANCE;
   }

   public final void baseUrl(BindingAdapter adapter, RecyclerView it) {
      // interface types and concrete types are registered in separate maps
      if (Modifier.isInterface(CategoryInfo.class.getModifiers())) {
         // Taken only when CategoryInfo is declared as an interface.
         adapter.getInterfacePool().put(Reflection.typeOf(CategoryInfo.class), new PrimaryLayoutId(R.layout.cu));
      } else {
         // For a concrete class, FallbackLayoutId returns the same layout id, so both branches
         // give one layout.
         adapter.getTypePool().put(Reflection.typeOf(CategoryInfo.class), new FallbackLayoutId(R.layout.cu));
      }

      // CategoryBinder checks each holder's view type against the same layout id registered above.
      adapter.onBind(CategoryBinder.INSTANCE);
   }
}
