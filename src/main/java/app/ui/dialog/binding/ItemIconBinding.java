/*
 * Binds a two-view row layout: an icon and a text view inside a LinearLayout root. inflate builds
 * R.layout.d2, optionally adds it to a parent, and passes the root to bind. bind looks up the icon
 * first, then the text, and either returns a binding or throws naming the first id not found.
 */
package app.ui.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ByteTextHelper;
import com.teltavik.fread.R;

public final class ItemIconBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  public ItemIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row's own root. When attachToParent is true,
    // parent is then used directly and must not be null.
    View root = inflater.inflate(R.layout.d2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconBinding bind(@NonNull View rootView) {
    // Look up each child view; report the resource name of the first one missing.
    int id;
    // id is reassigned before each lookup so that a break leaves it pointing at the view that was
    // missing.
    missingId: {
      id = R.id.lm;
      ImageView icon = rootView.findViewById(R.id.lm);
      if (icon == null) {
        break missingId;
      }

     // If both views are missing, only the icon id is reported, because its lookup fails first.
     id = R.id.z9;
      TextView text = rootView.findViewById(R.id.z9);
      if (text == null) {
        break missingId;
      }

      // The root view must actually be a LinearLayout, or this cast fails.
      return new ItemIconBinding((LinearLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException whose message ends with the resource name.
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
