/*
 * Holds direct references to the views of one inflated layout so callers skip repeated lookups.
 * inflate builds the tree from R.layout.a9 and hands its root to bind. bind searches the children
 * by id in a fixed order. It either returns a filled instance or throws a NullPointerException
 * ending with the name of the first id it could not find. The nested layout at id mk is wrapped
 * through ContainerBinding.bind before the later ids are searched.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ByteTextHelper;

import com.teltavik.fread.R;

public final class AppContext implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * A binding for the nested layout found at id mk, not the view itself; the nested views are
   * reached through it.
   */
  @NonNull
  public final ContainerBinding includedLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView actionText;

  public AppContext(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout header,
      @NonNull ConstraintLayout body, @NonNull ConstraintLayout footer,
      @NonNull ConstraintLayout ll, @NonNull ContainerBinding includedLayout,
      @NonNull TextView text, @NonNull TextView title, @NonNull TextView edit,
      @NonNull TextView icon, @NonNull TextView qMUITextView, @NonNull View search) {
    this.rootView = rootView;
    this.header = header;
    this.body = body;
    this.footer = footer;
    this.includedLayout = includedLayout;
    this.titleText = text;
    this.caption = edit;
    this.actionText = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppContext inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the new root is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppContext inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand afterwards, so bind receives the
    // layout's own root view; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.a9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppContext bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id names the failed view. For example,
    // if m7 and m8 exist but m9 does not, the block is left at the third check and the message
    // names m9.
    missingId: {
      id = R.id.m7;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.m8;
      ConstraintLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.m9;
      ConstraintLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.mg;
      ConstraintLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.mk;
      View includedLayout = rootView.findViewById(id);
      if (includedLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as mk is found, so a failure inside it surfaces before
      // wp and the later ids are checked.
      ContainerBinding binding_includedLayout = ContainerBinding.bind(includedLayout);

      id = R.id.wp;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.wq;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wr;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.wz;
      TextView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.x_;
      TextView qMUITextView = rootView.findViewById(id);
      if (qMUITextView == null) {
        break missingId;
      }

      id = R.id.a12;
      View search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root must itself be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new AppContext((ConstraintLayout) rootView, header, body, footer, ll,
          binding_includedLayout, text, title, edit, icon, qMUITextView, search);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
