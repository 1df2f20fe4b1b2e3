/*
 * Binds a screen layout whose ConstraintLayout root holds a SmartRefreshLayout, three RecyclerView
 * lists, two images and an EmptyStateView. inflate builds the tree and hands the root to bindView.
 * bindView finds each child by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. Otherwise it passes the views to the constructor, which keeps them in
 * final fields for the caller to configure.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.dialog.ByteTextHelper;
import defPackage.EmptyStateView;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EmptyStateView stateLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView bookList;

  @NonNull
  public final RecyclerView parentList;

  @NonNull
  public final RecyclerView childList;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * bookList, parentList and childList share the RecyclerView type, and backImage and coverImage
   * share ImageView. The argument order in bindView must match these parameters exactly, because a
   * swap compiles but binds the wrong view.
   */
  public RefreshListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull EmptyStateView stateLayout, @NonNull ImageView backImage,
      @NonNull ImageView coverImage, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView bookList, @NonNull RecyclerView parentList,
      @NonNull RecyclerView childList, @NonNull View dividerView) {
    this.rootLayout = rootLayout;
    this.stateLayout = stateLayout;
    this.backImage = backImage;
    this.bookList = bookList;
    this.parentList = parentList;
    this.childList = childList;
    this.coverImage = coverImage;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c5, parent, false);
    // Attaching here rather than through the inflater means bindView always gets the layout root;
    // the parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static RefreshListBinding bindView(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // A break leaves id at the failed lookup, so the throw below names it. For example, a tree
    // lacking both R.id.kf and R.id.sn fails at R.id.kf, the earlier of the two.
    missingId: {
      id = R.id.g9;
      EmptyStateView stateLayout = (EmptyStateView) rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.ke;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.kf;
      ImageView coverImage = (ImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.s2;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sm;
      RecyclerView bookList = (RecyclerView) rootView.findViewById(id);
      if (bookList == null) {
        break missingId;
      }

      id = R.id.sn;
      RecyclerView parentList = (RecyclerView) rootView.findViewById(id);
      if (parentList == null) {
        break missingId;
      }

      id = R.id.st;
      RecyclerView childList = (RecyclerView) rootView.findViewById(id);
      if (childList == null) {
        break missingId;
      }

      // The view at R.id.a1q is fetched as a plain View, so it must exist but may be of any type.
      id = R.id.a1q;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      return new RefreshListBinding((ConstraintLayout) rootView, stateLayout, backImage,
          coverImage, refreshLayout, bookList, parentList, childList, dividerView);
    }
    // getResourceName gives the missing id in package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.toText(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
