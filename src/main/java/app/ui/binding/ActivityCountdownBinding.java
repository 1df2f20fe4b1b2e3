/*
 * Wraps the view tree inflated from R.layout.a5 as a ViewBinding and exposes its ConstraintLayout
 * root, an ItemHeaderBinding and two TextViews as public final fields. Callers either inflate,
 * which builds the tree and passes it to bind, or call bind directly on an existing tree. bind
 * looks up five child ids in a fixed order and throws as soon as one is absent, so an instance
 * exists only after every lookup has succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ByteTextHelper;
import com.teltavik.fread.R;

public final class ActivityCountdownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ItemHeaderBinding titleBar;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Does no lookups itself; fields take the arguments by position, so tvCheck gets titleView and
   * tvConfirm gets subtitleView.
   */
  public ActivityCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemHeaderBinding includedBinding, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleView, @NonNull TextView textView,
      @NonNull TextView subtitleView) {
    this.root = rootView;
    this.titleBar = includedBinding;
    this.tvCheck = titleView;
    this.tvConfirm = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout parameters for the root,
    // while attaching is left to the explicit addView below; the one-argument overload passes a
    // null parent, so the root gets no such parameters.
    View root = inflater.inflate(R.layout.a5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountdownBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, and id still holds the id that failed,
    // so the throw after the block can name it.
    missingId: {
      id = R.id.mk;
      View includedBinding = rootView.findViewById(id);
      if (includedBinding == null) {
        break missingId;
      }
      // The header view becomes its own binding before the remaining ids are checked.
      ItemHeaderBinding binding_includedBinding = ItemHeaderBinding.bind(includedBinding);

      id = R.id.mx;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.xo;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.y4;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.zi;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      return new ActivityCountdownBinding((ConstraintLayout) rootView, binding_includedBinding, contentLayout,
          titleView, textView, subtitleView);
    }
    // getResourceName gives the full "package:type/entry" name, so a missing R.id.xo yields a
    // message ending in that entry's name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
