/*
 * Binds an already inflated ConstraintLayout whose child R.id.a02 is a TextView, storing both;
 * with no inflate method, the caller must supply the view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ByteTextHelper;
import com.teltavik.fread.R;

public final class TitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout baseUrl;

  @NonNull
  public final TextView refreshObservable;

  public TitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView refreshObservable) {
    this.baseUrl = rootView;
    this.refreshObservable = refreshObservable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return baseUrl;
  }

  /**
   * The root must be a ConstraintLayout, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static TitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      id = R.id.a02;
      TextView refreshObservable = rootView.findViewById(R.id.a02);
      if (refreshObservable == null) {
        break missingId;
      }

      // Reached only when R.id.a02 was found, so both stored views are non-null.
      return new TitleBinding((ConstraintLayout) rootView, refreshObservable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown when R.id.a02 is absent; the message ends with that id's resource name.
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
