/*
 * Gives typed access to an edit field, an icon and text labels in a layout rooted at a
 * ConstraintLayout. inflate creates the tree from its layout resource and passes the root to bind.
 * bind resolves five ids in order (edit field, icon, then three text views) and returns a binding
 * only if all are present; otherwise it throws with the first missing id's name.
 */
package app.ui.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;

import app.ui.dialog.ByteTextHelper;

public final class Unit implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  public Unit(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText editText,
      @NonNull ImageView icon, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree) {
    this.rootView = rootView;
    this.editText = editText;
    this.icon = icon;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Unit inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters during inflation, and addView runs only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for reporting: when several views are missing, only the first in this sequence
   * is named.
   */
  @NonNull
  public static Unit bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.gj;
      AppCompatEditText editText = rootView.findViewById(R.id.gj);
      if (editText == null) {
        break missingId;
      }

      id = R.id.k7;
      ImageView icon = rootView.findViewById(R.id.k7);
      if (icon == null) {
        break missingId;
      }

      id = R.id.x9;
      TextView labelOne = rootView.findViewById(R.id.x9);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.x_;
      TextView labelTwo = rootView.findViewById(R.id.x_);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.xa;
      TextView labelThree = rootView.findViewById(R.id.xa);
      if (labelThree == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new Unit((ConstraintLayout) rootView, editText, icon, labelOne, labelTwo, labelThree);
    }
    // For example, if the icon is absent, id holds R.id.k7 and the message ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
