/*
 * Binds a larger screen layout, rooted at a ConstraintLayout, to fifteen child views: an app bar,
 * tab strips, refresh layouts, a RecyclerView, a ViewPager2, empty-state views and several
 * containers. The static inflate builds the view tree and hands it to bind. bind finds every child
 * by id in a fixed order and constructs an instance only once all fifteen are found. If a view is
 * missing, binding stops with a NullPointerException naming that view's resource, and the first
 * missing view in lookup order is the one reported. All fields are final and set only by the
 * constructor.
 */
package app.ui.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.teltavik.fread.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.dialog.ByteTextHelper;
import defPackage.EmptyStateView;

public final class FileOpener implements ViewBinding {
  /**
   * The same View that bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EmptyStateView emptyStateView;

  /**
   * emptyStateView2, refreshLayout2, tabLayout2 and linearLayout2 are each bound from their own
   * id, distinct from their partner's. They are therefore different views in the layout from
   * emptyStateView, refreshLayout, tabLayout and linearLayout.
   */
  @NonNull
  public final EmptyStateView emptyStateView2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabLayout tabLayout2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor only stores its arguments. Its parameter order matches the order in which bind
   * looks the views up. Adding a view means changing the fields, this signature, bind's lookups
   * and its final call together.
   */
  public FileOpener(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout frameLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EmptyStateView emptyStateView,
      @NonNull EmptyStateView emptyStateView2, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SmartRefreshLayout refreshLayout2, @NonNull TabLayout tabLayout,
      @NonNull TabLayout tabLayout2, @NonNull TextView textView,
      @NonNull LinearLayout linearLayout2, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.appBarLayout = appBarLayout;
    this.frameLayout = frameLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyStateView = emptyStateView;
    this.emptyStateView2 = emptyStateView2;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.refreshLayout2 = refreshLayout2;
    this.tabLayout = tabLayout;
    this.tabLayout2 = tabLayout2;
    this.textView = textView;
    this.linearLayout2 = linearLayout2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileOpener inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // This layout resource must contain every id that bind looks up. If one is missing, binding
    // fails at runtime, not at compile time.
    View root = inflater.inflate(R.layout.c3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileOpener bind(@NonNull View rootView) {
    // Remembers the id of the view being looked up so a missing one can be reported.
    int id;
    // Lookups run top to bottom. If, for example, both bh and bi are absent, only bh is reported,
    // because the first break leaves id set to it.
    missingId: {
      id = R.id.bh;
      LinearLayout linearLayout = rootView.findViewById(R.id.bh);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.bi;
      AppBarLayout appBarLayout = rootView.findViewById(R.id.bi);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ek;
      FrameLayout frameLayout = rootView.findViewById(R.id.ek);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ei;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.ei);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.g_;
      EmptyStateView emptyStateView = rootView.findViewById(R.id.g_);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.ga;
      EmptyStateView emptyStateView2 = rootView.findViewById(R.id.ga);
      if (emptyStateView2 == null) {
        break missingId;
      }

      id = R.id.pt;
      NestedScrollView nestedScrollView = rootView.findViewById(R.id.pt);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rz;
      RecyclerView recyclerView = rootView.findViewById(R.id.rz);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.s3;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.s3);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.s4;
      SmartRefreshLayout refreshLayout2 = rootView.findViewById(R.id.s4);
      if (refreshLayout2 == null) {
        break missingId;
      }

      id = R.id.v3;
      TabLayout tabLayout = rootView.findViewById(R.id.v3);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.v4;
      TabLayout tabLayout2 = rootView.findViewById(R.id.v4);
      if (tabLayout2 == null) {
        break missingId;
      }

      id = R.id.zr;
      TextView textView = rootView.findViewById(R.id.zr);
      if (textView == null) {
        break missingId;
      }

      id = R.id.zs;
      LinearLayout linearLayout2 = rootView.findViewById(R.id.zs);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.a1z;
      ViewPager2 viewPager = rootView.findViewById(R.id.a1z);
      if (viewPager == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups returned non-null. The cast throws
      // ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FileOpener((ConstraintLayout) rootView, linearLayout, appBarLayout, frameLayout,
          coordinatorLayout, emptyStateView, emptyStateView2, nestedScrollView, recyclerView,
          refreshLayout, refreshLayout2, tabLayout, tabLayout2, textView, linearLayout2, viewPager);
    }
    // getResourceName turns the integer id into its package-qualified resource name, so the error
    // message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message prefix comes from ByteTextHelper, and the resource name is appended after it.
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
