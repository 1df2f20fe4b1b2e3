/*
 * Binds a drawer-based screen whose root is a DrawerLayout, exposed twice (as rootView and as
 * drawer) along with a status banner, a list, a navigation panel and a footer panel. The
 * one-argument inflate delegates with no parent and no attaching. The three-argument inflate
 * builds the tree and hands it to bind. bind checks five ids in order, including a frame layout
 * that must exist for binding to succeed, and throws with the first missing id's name.
 */
package app.ui.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;

import defPackage.StatusBannerView;
import defPackage.NavigationPanelView;
import defPackage.FooterPanelView;

import app.ui.dialog.ByteTextHelper;

public final class FunctionReference implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root by a cast rather than by an id lookup.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final StatusBannerView statusBanner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NavigationPanelView navigationPanel;

  @NonNull
  public final FooterPanelView footerPanel;

  public FunctionReference(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawer,
      @NonNull StatusBannerView statusBanner, @NonNull FrameLayout contentView,
      @NonNull RecyclerView recyclerView, @NonNull NavigationPanelView navigationPanel,
      @NonNull FooterPanelView footerPanel) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.statusBanner = statusBanner;
    this.recyclerView = recyclerView;
    this.navigationPanel = navigationPanel;
    this.footerPanel = footerPanel;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionReference inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no parent layout parameters and
    // is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionReference inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionReference bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a DrawerLayout throws
      // ClassCastException before any id is checked, and id is never read in that case.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.g8;
      StatusBannerView statusBanner = rootView.findViewById(R.id.g8);
      if (statusBanner == null) {
        break missingId;
      }

      id = R.id.ii;
      FrameLayout contentView = rootView.findViewById(R.id.ii);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.pl;
      RecyclerView recyclerView = rootView.findViewById(R.id.pl);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rt;
      NavigationPanelView navigationPanel = rootView.findViewById(R.id.rt);
      if (navigationPanel == null) {
        break missingId;
      }

      id = R.id.rw;
      FooterPanelView footerPanel = rootView.findViewById(R.id.rw);
      if (footerPanel == null) {
        break missingId;
      }

      return new FunctionReference((DrawerLayout) rootView, drawer, statusBanner, contentView,
          recyclerView, navigationPanel, footerPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
