/*
 * Binds a layout holding an EmptyStateView and a WebView under a ConstraintLayout root, exposing
 * them as final fields. The static inflate builds the view tree without attaching it and passes it
 * to bind. bind looks up each child by id and either returns a filled instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.ui.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;

import app.ui.dialog.ByteTextHelper;
import defPackage.EmptyStateView;

public final class DownloadException implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmptyStateView emptyStateView;

  @NonNull
  public final WebView webView;

  public DownloadException(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateView emptyStateView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadException inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses the parent to build layout params, while this
    // method decides on its own whether to add the view.
    View root = inflater.inflate(R.layout.ca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadException bind(@NonNull View rootView) {
    // Remembers the id of the view being looked up so a missing one can be reported.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, so the return
    // is skipped and the error below reports it.
    missingId: {
      id = R.id.g8;
      EmptyStateView emptyStateView = rootView.findViewById(R.id.g8);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.a2_;
      WebView webView = rootView.findViewById(R.id.a2_);
      if (webView == null) {
        break missingId;
      }

      return new DownloadException((ConstraintLayout) rootView, emptyStateView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
