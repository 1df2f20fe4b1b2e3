/*
 * Gives typed access to the views of layout R.layout.d6, rooted at a ConstraintLayout. inflate
 * builds the tree and forwards it to bind. bind looks up seven ids in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The constructor keeps the root, the
 * RoundedImageView, the RecyclerView and three TextViews in final fields, and getRoot returns the
 * root through baseUrl.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ByteTextHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.fread.R;

/**
 * Instances are normally created through inflate or bind, which guarantee that every view exists
 * before the constructor runs.
 */
public final class ListPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout baseUrl;

  /**
   * Holds the R.id.kz view, a RoundedImageView from the makeramen library, which is an ImageView
   * subclass.
   */
  @NonNull
  public final RoundedImageView refreshObservable;

  @NonNull
  public final TextView FAILURE_CODE;

  @NonNull
  public final TextView UNKNOWN_ERROR_CODE;

  @NonNull
  public final TextView NO_CODE;

  @NonNull
  public final RecyclerView SUCCESS_CODE;

  /**
   * Arguments match by position the views found in bind: coverView becomes refreshObservable,
   * listPanel becomes SUCCESS_CODE, nameView becomes FAILURE_CODE, statusView becomes
   * UNKNOWN_ERROR_CODE and catalogText becomes NO_CODE.
   */
  public ListPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull RoundedImageView coverView,
      @NonNull RecyclerView listPanel, @NonNull TextView nameView, @NonNull TextView statusView,
      @NonNull TextView catalogText, @NonNull View catalogLine) {
    this.baseUrl = rootView;
    this.refreshObservable = coverView;
    this.SUCCESS_CODE = listPanel;
    this.FAILURE_CODE = nameView;
    this.UNKNOWN_ERROR_CODE = statusView;
    this.NO_CODE = catalogText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return baseUrl;
  }

  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is always the layout root; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.d6, parent, false);
    // Calling this with attachToParent true and a null parent throws a NullPointerException on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPanelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception.
    int id;
    // All seven ids must be found for bind to return; the first failure, in the order cf, kz, so,
    // xi, xt, zu, a1u, is the one reported.
    missingId: {
      id = R.id.cf;
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.cf);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.kz;
      RoundedImageView coverView = rootView.findViewById(R.id.kz);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.so;
      RecyclerView listPanel = rootView.findViewById(R.id.so);
      if (listPanel == null) {
        break missingId;
      }

      id = R.id.xi;
      TextView nameView = rootView.findViewById(R.id.xi);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.xt;
      TextView statusView = rootView.findViewById(R.id.xt);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.zu;
      TextView catalogText = rootView.findViewById(R.id.zu);
      if (catalogText == null) {
        break missingId;
      }

      id = R.id.a1u;
      // Looked up as a plain View, so a view of any type with id R.id.a1u passes the check.
      View catalogLine = rootView.findViewById(R.id.a1u);
      if (catalogLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ListPanelBinding((ConstraintLayout) rootView, constraintLayout, coverView,
          listPanel, nameView, statusView, catalogText, catalogLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so this path always throws; the message ends with the missing
    // view's resource name.
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
