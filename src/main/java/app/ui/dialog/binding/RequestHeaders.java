/*
 * Holds typed references to the views of one inflated layout: an avatar image and four text views
 * under a ConstraintLayout root. inflate builds the layout and passes it to bind, which looks up
 * each child by id once and hands all five to the constructor, so callers use the final fields
 * instead of repeated lookups. bind throws a NullPointerException naming the first id it cannot
 * find.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.fread.R;

import app.ui.dialog.ByteTextHelper;

public final class RequestHeaders implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView footer;

  public RequestHeaders(@NonNull ConstraintLayout root, @NonNull RoundedImageView avatar,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView summary,
      @NonNull TextView footer) {
    this.root = root;
    this.avatar = avatar;
    this.title = title;
    this.subtitle = subtitle;
    this.summary = summary;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RequestHeaders inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, with the parent used
    // only for layout parameters; attaching happens by hand below, so bind always gets the layout
    // root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.cb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestHeaders bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // break missingId leaves this block with id still holding the failed lookup, so the code after
    // it runs only on failure; since lookups run in order, the first absent view is the one
    // reported.
    missingId: {
      id = R.id.ly;
      RoundedImageView avatar = rootView.findViewById(R.id.ly);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.xd;
      TextView title = rootView.findViewById(R.id.xd);
      if (title == null) {
        break missingId;
      }

      id = R.id.y_;
      TextView subtitle = rootView.findViewById(R.id.y_);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.z2;
      TextView summary = rootView.findViewById(R.id.z2);
      if (summary == null) {
        break missingId;
      }

      id = R.id.zj;
      TextView footer = rootView.findViewById(R.id.zj);
      if (footer == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown.
      return new RequestHeaders((ConstraintLayout) rootView, avatar, title, subtitle, summary,
          footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
