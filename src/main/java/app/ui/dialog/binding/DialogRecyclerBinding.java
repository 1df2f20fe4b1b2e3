/*
 * Holds the views of layout d9, built either by inflating the layout or by binding an existing
 * view tree. inflate creates the root and passes it to bind. bind looks up sw, a09 and a1u in that
 * order and throws a NullPointerException naming the first missing id. If all are found, it builds
 * the binding, whose getRoot returns the root ConstraintLayout.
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

public final class DialogRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout baseUrl;

  @NonNull
  public final RecyclerView refreshObservable;

  public DialogRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView sw, @NonNull TextView a09, @NonNull View a1u) {
    this.baseUrl = rootView;
    this.refreshObservable = sw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return baseUrl;
  }

  @NonNull
  public static DialogRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. Attaching would make inflate return parent rather than the new
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.d9, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to that lookup's id, so later ids go unchecked
    // and the exception names the one that failed.
    missingId: {
      id = R.id.sw;
      RecyclerView sw = (RecyclerView) rootView.findViewById(id);
      if (sw == null) {
        break missingId;
      }

      id = R.id.a09;
      TextView a09 = (TextView) rootView.findViewById(id);
      if (a09 == null) {
        break missingId;
      }

      id = R.id.a1u;
      View a1u = rootView.findViewById(id);
      if (a1u == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new DialogRecyclerBinding((ConstraintLayout) rootView, sw, a09, a1u);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the text from ByteTextHelper.toText followed by the missing id's resource
    // name.
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
