/*
 * Connects a video screen layout to typed fields. inflate builds the tree from R.layout.ff, and
 * bind looks up fourteen children by id in a fixed order. The constructor copies most of those
 * children into final fields beside the ConstraintLayout root. The first absent child stops
 * binding with a NullPointerException that reports its resource name, and the views found before
 * it are discarded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;

import app.ui.dialog.ByteTextHelper;
import defPackage.BatteryTextView;
import defPackage.ToolbarView;
import defPackage.VideoPlayerView;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout baseUrl;

  @NonNull
  public final ToolbarView refreshObservable;

  @NonNull
  public final ConstraintLayout SUCCESS_CODE;

  @NonNull
  public final ConstraintLayout FAILURE_CODE;

  @NonNull
  public final VideoPlayerView UNKNOWN_ERROR_CODE;

  @NonNull
  public final BatteryTextView NO_CODE;

  @NonNull
  public final BatteryTextView email;

  @NonNull
  public final BatteryTextView findEquity;

  @NonNull
  public final BatteryTextView company;

  @NonNull
  public final BatteryTextView district;

  @NonNull
  public final BatteryTextView onDataChanged;

  @NonNull
  public final View handleDelayedMessage;

  @NonNull
  public final FrameLayout zipCode;

  /**
   * Arguments map by position: toolbar to refreshObservable, containerBottom to SUCCESS_CODE,
   * containerProgress to FAILURE_CODE, playerView to UNKNOWN_ERROR_CODE, tvSkip to NO_CODE,
   * tvCurrTime to email, tvDuration to findEquity, tvCollect to company, tvShare to district,
   * tvBottomTitle to onDataChanged, viewShadow to handleDelayedMessage and frameAd to zipCode.
   * Reordering parameters of the same type would swap views without any error.
   */
  public ActivityVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarView toolbar, @NonNull ConstraintLayout containerBottom,
      @NonNull ConstraintLayout containerProgress, @NonNull VideoPlayerView playerView,
      @NonNull BatteryTextView tvSkip, @NonNull BatteryTextView tvCurrTime,
      @NonNull BatteryTextView tvDuration, @NonNull BatteryTextView tvCollect,
      @NonNull BatteryTextView tvShare, @NonNull BatteryTextView tvBottomTitle,
      @NonNull View viewShadow, @NonNull View errorPlaceholderView,
      @NonNull ConstraintLayout containerProduct, @NonNull FrameLayout frameAd,
      @NonNull View uncCompleted) {
    this.baseUrl = rootView;
    this.refreshObservable = toolbar;
    this.SUCCESS_CODE = containerBottom;
    this.FAILURE_CODE = containerProgress;
    this.UNKNOWN_ERROR_CODE = playerView;
    this.NO_CODE = tvSkip;
    this.email = tvCurrTime;
    this.findEquity = tvDuration;
    this.company = tvCollect;
    this.district = tvShare;
    this.onDataChanged = tvBottomTitle;
    this.handleDelayedMessage = viewShadow;
    this.zipCode = frameAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return baseUrl;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind needs. parent, if
    // given, only supplies layout params until addView attaches the root, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Before each findViewById, id is set to the id about to be searched, so a break leaves id
    // naming the absent view. For example, if R.id.yk is missing, tvSkip and tvCurrTime are found,
    // id becomes R.id.yk, and the R.id.yo lookup never runs.
    missingId: {
      id = R.id.el;
      ToolbarView toolbar = rootView.findViewById(R.id.el);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.n6;
      ConstraintLayout containerBottom = rootView.findViewById(R.id.n6);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.n7;
      ConstraintLayout containerProgress = rootView.findViewById(R.id.n7);
      if (containerProgress == null) {
        break missingId;
      }

      id = R.id.ub;
      VideoPlayerView playerView = rootView.findViewById(R.id.ub);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.yi;
      BatteryTextView tvSkip = rootView.findViewById(R.id.yi);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.yj;
      BatteryTextView tvCurrTime = rootView.findViewById(R.id.yj);
      if (tvCurrTime == null) {
        break missingId;
      }

      id = R.id.yk;
      BatteryTextView tvDuration = rootView.findViewById(R.id.yk);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.yo;
      BatteryTextView tvCollect = rootView.findViewById(R.id.yo);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.yp;
      BatteryTextView tvShare = rootView.findViewById(R.id.yp);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.yq;
      BatteryTextView tvBottomTitle = rootView.findViewById(R.id.yq);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.a23;
      View viewShadow = rootView.findViewById(R.id.a23);
      if (viewShadow == null) {
        break missingId;
      }

      id = R.id.a24;
      View errorPlaceholderView = rootView.findViewById(R.id.a24);
      if (errorPlaceholderView == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the first twelve views are found; a missing earlier view is
      // reported first.
      final ConstraintLayout containerProduct = (ConstraintLayout) rootView;
      id = R.id.a26;
      FrameLayout frameAd = rootView.findViewById(R.id.a26);
      if (frameAd == null) {
        break missingId;
      }

      id = R.id.a27;
      View uncCompleted = rootView.findViewById(R.id.a27);
      if (uncCompleted == null) {
        break missingId;
      }

      return new ActivityVideoBinding((ConstraintLayout) rootView, toolbar, containerBottom,
          containerProgress, playerView, tvSkip, tvCurrTime, tvDuration, tvCollect, tvShare,
          tvBottomTitle, viewShadow, errorPlaceholderView, containerProduct, frameAd, uncCompleted);
    }
    // getResourceName turns the recorded int id into its package:type/entry form, which is
    // appended to the ByteTextHelper result to make the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
