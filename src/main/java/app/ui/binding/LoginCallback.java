/*
 * Holds the views of a layout built around a custom bottom tab bar, a draggable item, images, a
 * progress bar and a ViewPager2. Both inflate overloads end in bind, which looks up eight ids from
 * ch to a1n in a fixed order. It returns an instance only when every one is present; otherwise it
 * throws a NullPointerException ending with the first missing id's resource name. getRoot returns
 * the root that bind cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.dialog.ByteTextHelper;

import com.teltavik.fread.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import defPackage.BottomTabBar;
import defPackage.DraggableItem;

public final class LoginCallback implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomTabBar tabBar;

  @NonNull
  public final DraggableItem dragItem;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final QMUIRadiusImageView2 avatar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final QMUIProgressBar progressBar;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Arguments follow bind's lookup order; bind calls this only after every lookup has succeeded.
   */
  public LoginCallback(@NonNull ConstraintLayout rootView, @NonNull BottomTabBar tabBar,
      @NonNull DraggableItem dragItem, @NonNull QMUIRoundLinearLayout btn,
      @NonNull ImageView logo, @NonNull QMUIRadiusImageView2 avatar, @NonNull ImageView icon,
      @NonNull QMUIProgressBar progressBar, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.tabBar = tabBar;
    this.dragItem = dragItem;
    this.logo = logo;
    this.avatar = avatar;
    this.icon = icon;
    this.progressBar = progressBar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginCallback inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginCallback inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when asked, so bind gets the layout root;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.a8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginCallback bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run ch, ip, le, lf, lh, li, lj, a1n. For example, with lh missing the first four
    // views are found, id holds lh at the break, and the message names lh.
    missingId: {
      id = R.id.ch;
      BottomTabBar tabBar = rootView.findViewById(id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.ip;
      DraggableItem dragItem = rootView.findViewById(id);
      if (dragItem == null) {
        break missingId;
      }

      id = R.id.le;
      QMUIRoundLinearLayout btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.lf;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.lh;
      QMUIRadiusImageView2 avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.li;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lj;
      QMUIProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.a1n;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // Reached only when all eight views exist; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LoginCallback((ConstraintLayout) rootView, tabBar, dragItem, btn, logo, avatar,
          icon, progressBar, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
