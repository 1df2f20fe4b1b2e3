/*
 * Binds a small layout, R.layout.fg, which holds one image and two text views under a
 * ConstraintLayout root. inflate builds the layout and hands the root to bind. bind finds the
 * three children by id in order and throws a NullPointerException naming the first one that is
 * missing; otherwise it stores them together with the root.
 */
package app2.Keys.app.ui.dialog.app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ByteTextHelper;
import com.teltavik.fread.R;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout baseUrl;

  @NonNull
  public final ImageView refreshObservable;

  @NonNull
  public final TextView FAILURE_CODE;

  @NonNull
  public final TextView SUCCESS_CODE;

  public EmptyStateBinding(@NonNull ConstraintLayout baseUrl, @NonNull ImageView refreshObservable,
      @NonNull TextView FAILURE_CODE, @NonNull TextView SUCCESS_CODE) {
    this.baseUrl = baseUrl;
    this.refreshObservable = refreshObservable;
    this.FAILURE_CODE = FAILURE_CODE;
    this.SUCCESS_CODE = SUCCESS_CODE;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return baseUrl;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only shapes the root's layout
    // params; attaching is done on the next lines when requested.
    View root = inflater.inflate(R.layout.fg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A null lookup breaks out to the throw with id still set to the id that failed, so later
    // children are not searched.
    missingId: {
      id = R.id.k5;
      ImageView refreshObservable = rootView.findViewById(R.id.k5);
      if (refreshObservable == null) {
        break missingId;
      }

      id = R.id.x4;
      TextView FAILURE_CODE = rootView.findViewById(R.id.x4);
      if (FAILURE_CODE == null) {
        break missingId;
      }

      id = R.id.x_;
      TextView SUCCESS_CODE = rootView.findViewById(R.id.x_);
      if (SUCCESS_CODE == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new EmptyStateBinding((ConstraintLayout) rootView, refreshObservable, FAILURE_CODE,
          SUCCESS_CODE);
    }
    // The failing id is converted to its resource name, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.toText(new byte[] { }, new byte[] { })
    .concat(missingId));
}
}
