package app.core.feature.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import defPackage.EmptyStateView;
import app.ui.dialog.ByteTextHelper;

/** View binding of the comment list page (layout a4), its views named as CommentListActivity uses them. */
public final class CommentListBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout baseUrl;

  @NonNull
  public final ConstraintLayout refreshObservable;

  @NonNull
  public final EmptyStateView stateLayout;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tabNew;

  @NonNull
  public final TextView tabHot;

  @NonNull
  public final TextView replyButton;

  public CommentListBinding(@NonNull ConstraintLayout baseUrl,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull ConstraintLayout refreshObservable, @NonNull ConstraintLayout fourthLayout,
      @NonNull EmptyStateView UNKNOWN_ERROR_CODE,
      @NonNull ImageView error_image_code, @NonNull ImageView CANCELLATION_POINT_ERROR_CODE,
      @NonNull ImageView UNCATEGORIZED_ERROR_CODE, @NonNull LinearLayout SECLIB_ERROR,
      @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMessage, @NonNull TextView loading,
      @NonNull TextView tv, @NonNull TextView error_message_code, @NonNull TextView loadingMsg) {
    this.baseUrl = baseUrl;
    this.refreshObservable = refreshObservable;
    this.stateLayout = UNKNOWN_ERROR_CODE;
    this.backView = error_image_code;
    this.closeView = CANCELLATION_POINT_ERROR_CODE;
    this.refreshLayout = refresh;
    this.recyclerView = recyclerView;
    this.countText = loading;
    this.titleText = tvMessage;
    this.tabNew = tv;
    this.tabHot = error_message_code;
    this.replyButton = loadingMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return baseUrl;
  }

  @NonNull
  public static CommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dm;
      ConstraintLayout firstLayout = (ConstraintLayout) rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.dn;
      ConstraintLayout secondLayout = (ConstraintLayout) rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.ds;
      ConstraintLayout thirdLayout = (ConstraintLayout) rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.e0;
      ConstraintLayout fourthLayout = (ConstraintLayout) rootView.findViewById(id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.g9;
      EmptyStateView emptyStateView = (EmptyStateView) rootView.findViewById(id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.kh;
      ImageView firstImage = (ImageView) rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.ki;
      ImageView secondImage = (ImageView) rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.l5;
      ImageView thirdImage = (ImageView) rootView.findViewById(id);
      if (thirdImage == null) {
        break missingId;
      }

      LinearLayout linearLayout;
      id = R.id.mz;
      linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.s2;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sp;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.xi;
      TextView firstText = (TextView) rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.y0;
      TextView secondText = (TextView) rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.y6;
      TextView thirdText = (TextView) rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.ys;
      TextView fourthText = (TextView) rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.z4;
      TextView fifthText = (TextView) rootView.findViewById(id);
      if (fifthText == null) {
        break missingId;
      }

      return new CommentListBinding((ConstraintLayout) rootView, firstLayout, secondLayout,
          thirdLayout, fourthLayout, emptyStateView, firstImage, secondImage, thirdImage,
          linearLayout, refreshLayout, list, firstText, secondText, thirdText, fourthText,
          fifthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
