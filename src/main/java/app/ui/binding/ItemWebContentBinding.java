/*
 * Gives typed access to the tree built from R.layout.ae: a ConstraintLayout root holding a
 * FrameLayout, an ImageView, a TextView and a WebView. inflate creates the tree and then calls
 * bind, which finds the four children by id in order. bind stops with a NullPointerException
 * naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ByteTextHelper;
import com.teltavik.fread.R;

public final class ItemWebContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final WebView webView;

  /**
   * Arguments map by position: topBar comes from btnMenu and imageView from ivClear.
   */
  public ItemWebContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnMenu, @NonNull ImageView ivClear, @NonNull TextView textView,
      @NonNull WebView webView) {
    this.root = rootView;
    this.topBar = btnMenu;
    this.imageView = ivClear;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWebContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attach false even when attaching is requested, so the root is
    // added only through addView below, and bind runs on the same root view in both cases.
    View root = inflater.inflate(R.layout.ae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebContentBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id still set, so the exception below reports exactly that
    // id.
    missingId: {
      id = R.id.il;
      FrameLayout btnMenu = rootView.findViewById(id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.ki;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.a09;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The WebView is looked up last, so a layout lacking both the TextView and the WebView
      // reports a09, not a2_.
      id = R.id.a2_;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ItemWebContentBinding((ConstraintLayout) rootView, btnMenu, ivClear, textView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
