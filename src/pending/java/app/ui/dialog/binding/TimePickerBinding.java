/*
 * Binds a layout with two text views and two action buttons under a ConstraintLayout root. The
 * no-parent inflate overload forwards to the three-argument one, which inflates the layout
 * resource and passes the root to bind. bind resolves the four ids in order and returns the
 * binding, or throws naming the first id not found.
 */
package app.ui.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;

import defPackage.ActionButtonView;

import app.ui.dialog.ByteTextHelper;

public final class TimePickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final ActionButtonView actionOne;

  @NonNull
  public final ActionButtonView actionTwo;

  public TimePickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull ActionButtonView actionOne,
      @NonNull ActionButtonView actionTwo) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.actionOne = actionOne;
    this.actionTwo = actionTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.xn;
      TextView textOne = rootView.findViewById(R.id.xn);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.y3;
      TextView textTwo = rootView.findViewById(R.id.y3);
      if (textTwo == null) {
        break missingId;
      }

      // The two buttons are found by the same set-id-then-null-check step as the texts, so if
      // either is missing, binding stops before the constructor runs.
      id = R.id.a2i;
      ActionButtonView actionOne = rootView.findViewById(R.id.a2i);
      if (actionOne == null) {
        break missingId;
      }

      id = R.id.a2j;
      ActionButtonView actionTwo = rootView.findViewById(R.id.a2j);
      if (actionTwo == null) {
        break missingId;
      }

      return new TimePickerBinding((ConstraintLayout) rootView, textOne, textTwo, actionOne,
          actionTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the helper's text with the resource name appended; for example, it ends in
    // the name of R.id.a2j when only the second button is absent.
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
