/*
 * Wraps the views of one inflated layout so callers can reach its empty-state view, refresh layout
 * and list through typed fields. inflate builds the view tree, adds it to a parent only when
 * asked, and hands it to bind. bind looks up each child by id in a fixed order and either returns
 * a filled-in binding or throws naming the first id it could not find.
 */
package app.ui.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import defPackage.EmptyStateView;

import app.ui.dialog.ByteTextHelper;

public final class DownloadDirectory implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmptyStateView emptyState;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView list;

  public DownloadDirectory(@NonNull ConstraintLayout rootView, @NonNull EmptyStateView emptyState,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.refreshLayout = refreshLayout;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadDirectory inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the inflater take layout parameters
    // from the parent; attaching is then done by hand below, so bind sees the same root either
    // way.
    View root = inflater.inflate(R.layout.c8, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadDirectory bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.g9;
      EmptyStateView emptyState = rootView.findViewById(R.id.g9);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.s2;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.s2);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.st;
      RecyclerView list = rootView.findViewById(R.id.st);
      if (list == null) {
        break missingId;
      }

      return new DownloadDirectory((ConstraintLayout) rootView, emptyState, refreshLayout, list);
    }
    // getResourceName turns the recorded id into its full package:type/entry name, so the
    // exception names the exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
