/*
 * Keeps references to a cover image, a RecyclerView and three text views inside a ConstraintLayout
 * root. No inflate is offered, so the caller inflates the layout itself and passes its root to
 * bind. bind checks five ids in order and throws a NullPointerException naming the first missing
 * one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.fread.R;

import app.ui.dialog.ByteTextHelper;

public final class DurationFormatter implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView time;

  public DurationFormatter(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listRoot, @NonNull RoundedImageView cover,
      @NonNull RecyclerView list, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.cover = cover;
    this.list = list;
    this.title = title;
    this.subtitle = subtitle;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DurationFormatter bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type throws ClassCastException even if
    // every child exists.
    ConstraintLayout listRoot = (ConstraintLayout) rootView;
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order is ly, sv, yt, z5, z7; with sv and z7 both missing, the block is left at sv and only
    // sv is reported.
    missingId: {
      id = R.id.ly;
      RoundedImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.sv;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.yt;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.z5;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.z7;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // rootView is handed over twice, once as the root and once as listRoot; both are the same
      // object.
      return new DurationFormatter((ConstraintLayout) rootView, listRoot, cover, list, title,
          subtitle, time);
    }
    // Only reached after a break, so id still holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
