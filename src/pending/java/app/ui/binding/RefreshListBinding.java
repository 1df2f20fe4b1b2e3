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
  public final EmptyStateView HIGHEST_CODE;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView bookList;

  @NonNull
  public final RecyclerView chapterList;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public RefreshListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull EmptyStateView HIGHEST_CODE, @NonNull ImageView backImage,
      @NonNull ImageView coverImage, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView bookList, @NonNull RecyclerView chapterList,
      @NonNull RecyclerView commentList, @NonNull View dividerView) {
    this.rootLayout = rootLayout;
    this.HIGHEST_CODE = HIGHEST_CODE;
    this.backImage = backImage;
    this.bookList = bookList;
    this.chapterList = chapterList;
    this.commentList = commentList;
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
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static RefreshListBinding bindView(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.g9;
      EmptyStateView HIGHEST_CODE = (EmptyStateView) rootView.findViewById(id);
      if (HIGHEST_CODE == null) {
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
      RecyclerView chapterList = (RecyclerView) rootView.findViewById(id);
      if (chapterList == null) {
        break missingId;
      }

      id = R.id.st;
      RecyclerView commentList = (RecyclerView) rootView.findViewById(id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.a1q;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      return new RefreshListBinding((ConstraintLayout) rootView, HIGHEST_CODE, backImage,
          coverImage, refreshLayout, bookList, chapterList, commentList, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.toText(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
