/*
 * Binds a list item layout that has a ConstraintLayout root and one TextView, found by R.id.a0j
 * and kept in refreshObservable beside the root in baseUrl.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;

import app.ui.dialog.ByteTextHelper;

public final class TextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout baseUrl;

  @NonNull
  public final TextView refreshObservable;

  public TextItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerProduct,
      @NonNull TextView tvContent) {
    this.baseUrl = rootView;
    this.refreshObservable = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return baseUrl;
  }

  @NonNull
  public static TextItemBinding bind(@NonNull View rootView) {
    // Reports the resource name of the child view if it is missing.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
      // before the lookup.
      final ConstraintLayout containerProduct = (ConstraintLayout) rootView;
      id = R.id.a0j;
      TextView tvContent = rootView.findViewById(R.id.a0j);
      if (tvContent == null) {
        break missingId;
      }

      return new TextItemBinding((ConstraintLayout) rootView, containerProduct, tvContent);
    }
    // This is reached only through the break, when id still holds R.id.a0j; the message is the
    // ByteTextHelper result followed by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
