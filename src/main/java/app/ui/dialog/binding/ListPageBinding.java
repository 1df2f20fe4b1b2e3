/*
 * Binds a list screen made of an EmptyStateView, a nested header binding, a RecyclerView and a
 * SmartRefreshLayout under a ConstraintLayout root. Both inflate overloads end in bind on the root
 * of R.layout.ac. bind checks the children in order, building the header's own ItemHeaderBinding
 * from its view along the way. It returns a complete binding or throws naming the first id it
 * could not find.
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

import app.ui.dialog.ByteTextHelper;
import com.teltavik.fread.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.binding.ItemHeaderBinding;
import defPackage.EmptyStateView;

public final class ListPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmptyStateView banner;

  /**
   * This is a binding object rather than a view, so the header's children are reached through its
   * own fields.
   */
  @NonNull
  public final ItemHeaderBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ListPageBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyStateView banner,
      @NonNull ItemHeaderBinding toolbar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for screens that set the result as content themselves: no parent and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root that bind expects. Adding it to parent
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPageBinding bind(@NonNull View rootView) {
    // Look up each child view; report the resource name of the first one missing.
    int id;
    // A break from any step below jumps to the error path with id naming that step's view.
    missingId: {
      id = R.id.g8;
      EmptyStateView banner = rootView.findViewById(R.id.g8);
      if (banner == null) {
        break missingId;
      }

      id = R.id.mk;
      // The header is fetched as a plain View, because only its child views are typed, through
      // ItemHeaderBinding.
      View toolbar = rootView.findViewById(R.id.mk);
      if (toolbar == null) {
        break missingId;
      }
      // Binding the header here means any failure inside ItemHeaderBinding.bind happens before the
      // recycler and refresh layout are checked.
      ItemHeaderBinding binding_toolbar = ItemHeaderBinding.bind(toolbar);

      // Order matters for the message: a missing banner is reported before a missing recycler
      // view, even if both are absent.
      id = R.id.ry;
      RecyclerView recyclerView = rootView.findViewById(R.id.ry);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.s2;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.s2);
      if (refreshLayout == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws here.
      return new ListPageBinding((ConstraintLayout) rootView, banner, binding_toolbar, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The reported name is the id that was being looked up when the block was left.
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
