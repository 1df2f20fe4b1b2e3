/*
 * Inflates layout b9 and wraps its root LinearLayout, which callers reach through getRoot. bind
 * looks up no child views: it only rejects a null root and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;

import app.ui.dialog.ByteTextHelper;

public final class ContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ContainerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while keeping the root detached. addView then attaches it only when asked, and bind receives
    // the same tree either way.
    View root = inflater.inflate(R.layout.b9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(ByteTextHelper.getText(new byte[]{}, new byte[]{}));
    }

    // A root of any type other than LinearLayout fails here with ClassCastException.
    LinearLayout root = (LinearLayout) rootView;
    return new ContainerBinding((LinearLayout) rootView, root);
  }
}
