/*
 * Holds the views of layout d8 and builds them either by inflating that layout or from an existing
 * view tree. Both inflate overloads create the view and hand it to bind. bind looks up the ids sk,
 * a03 and a1r under the root in that order, and throws a NullPointerException naming the first one
 * it cannot find. When all three are found, it constructs the binding, whose getRoot returns the
 * root ConstraintLayout.
 */
package app.ui.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;

import app.ui.dialog.ByteTextHelper;

public final class DialogListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout baseUrl;

  @NonNull
  public final RecyclerView refreshObservable;

  public DialogListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView sk, @NonNull TextView a03,
      @NonNull View a1r) {
    this.baseUrl = rootView;
    this.refreshObservable = sk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return baseUrl;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. If inflate attached, it would return parent instead of
    // the new root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.d8, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out with id still holding that lookup's id, so the code
    // after the block names the missing view. Ids after it are not checked.
    missingId: {
      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException before
      // any lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.sk;
      RecyclerView sk = (RecyclerView) rootView.findViewById(id);
      if (sk == null) {
        break missingId;
      }

      id = R.id.a03;
      TextView a03 = (TextView) rootView.findViewById(id);
      if (a03 == null) {
        break missingId;
      }

      id = R.id.a1r;
      View a1r = rootView.findViewById(id);
      if (a1r == null) {
        break missingId;
      }

      return new DialogListBinding((ConstraintLayout) rootView, contentLayout, sk, a03, a1r);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the text from ByteTextHelper.toText followed by the resource name of the
    // missing id.
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
