/*
 * Binds a layout of two images and two text views under a ConstraintLayout root. inflate creates
 * the tree from R.layout.fh and passes it to bind. bind checks k8, k9, x4 and x_ in that order and
 * stops at the first absent id with a NullPointerException naming it. Only the three-argument
 * inflate exists here, so callers always state the parent and the attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ByteTextHelper;

import com.teltavik.fread.R;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  public EmptyStateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView actionIcon, @NonNull TextView title, @NonNull TextView message) {
    this.rootView = rootView;
    this.icon = icon;
    this.actionIcon = actionIcon;
    this.title = title;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind gets the layout's own root; a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If k8 and k9 are found but x4 is not, the block is left at the third check and the message
    // ends with x4's resource name.
    missingId: {
      id = R.id.k8;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.k9;
      ImageView actionIcon = rootView.findViewById(id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.x4;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.x_;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException after
      // all four lookups pass.
      return new EmptyStateBinding((ConstraintLayout) rootView, icon, actionIcon, title, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
