/*
 * Binds a ConstraintLayout whose children are a RoundedImageView and two TextViews, found by ids
 * ly, z5 and z7 in that order. Callers supply an inflated root to bind, and the first id that
 * cannot be found is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.fread.R;

import app.ui.dialog.ByteTextHelper;

public final class RoundedImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public RoundedImageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull RoundedImageView image, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.image = image;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundedImageTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because this cast comes ahead of the lookups, a root of the wrong type fails before any
      // child is searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.ly;
      // The view under ly must be a RoundedImageView, not just any ImageView, or this cast throws
      // ClassCastException.
      RoundedImageView image = (RoundedImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.z5;
      TextView firstText = (TextView) rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.z7;
      TextView secondText = (TextView) rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      return new RoundedImageTextBinding((ConstraintLayout) rootView, root, image, firstText, secondText);
    }
    // For example, if ly and z5 resolve but z7 does not, id equals R.id.z7 here and its resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.getText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
