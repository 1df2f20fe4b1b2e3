/*
 * Wraps a category screen layout. inflate creates the tree from R.layout.c4 and bind fetches an
 * EmptyStateView, an ImageView, a TabLayout and a ViewPager2 by id, storing each in a final field
 * beside the ConstraintLayout root. The four lookups run in a fixed order, and the first absent
 * view ends binding with a NullPointerException carrying that view's resource name. On success
 * every field is non-null.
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

import com.google.android.material.tabs.TabLayout;
import com.teltavik.fread.R;

import app.ui.dialog.ByteTextHelper;
import defPackage.EmptyStateView;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout baseUrl;

  @NonNull
  public final EmptyStateView refreshObservable;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateView emptyState, @NonNull ImageView ivMore, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.baseUrl = rootView;
    this.refreshObservable = emptyState;
    this.loadingView = ivMore;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return baseUrl;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent still supplies layout params but inflate returns the
    // layout's own root. addView attaches it only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.c4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is updated before each search, so after a break it names the missing view. For example,
    // if R.id.v2 is absent, the R.id.a1n lookup never runs.
    missingId: {
      id = R.id.g9;
      EmptyStateView emptyState = rootView.findViewById(R.id.g9);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.kb;
      ImageView ivMore = rootView.findViewById(R.id.kb);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.v2;
      TabLayout tabLayout = rootView.findViewById(R.id.v2);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.a1n;
      ViewPager2 viewPager = rootView.findViewById(R.id.a1n);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new FragmentCategoryBinding((ConstraintLayout) rootView, emptyState, ivMore, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
