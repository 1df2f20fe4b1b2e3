/*
 * Binds the tree from R.layout.bh, which needs a ConstraintLayout root, an ImageView at m0 and a
 * TextView at yv. inflate builds the tree, adds it to the parent if asked, and passes the root to
 * bind. bind checks both ids in that order and throws a NullPointerException naming the first one
 * missing.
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

public final class PreferenceStore implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textView;

  public PreferenceStore(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.root = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PreferenceStore inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, on the same root view whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static PreferenceStore bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ImageView is checked first, so a layout missing both views reports m0.
      id = R.id.m0;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.yv;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // rather than the NullPointerException used for missing children.
      return new PreferenceStore((ConstraintLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
