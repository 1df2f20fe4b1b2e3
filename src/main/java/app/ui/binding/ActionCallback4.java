/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout.
 * inflate builds the view tree and hands it to bind. bind looks up seven child views by id in a
 * fixed order and passes them to the constructor, which stores the root and several of those
 * children in public final fields. If any lookup returns null, bind throws a NullPointerException
 * naming the first missing id, so a binding object exists only when every looked-up view was
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;
import app.ui.dialog.ByteTextHelper;

public final class ActionCallback4 implements ViewBinding {

  @NonNull
  public final ConstraintLayout baseUrl;

  @NonNull
  public final ImageView refreshObservable;

  @NonNull
  public final LinearLayoutCompat SUCCESS_CODE;

  @NonNull
  public final LinearLayoutCompat FAILURE_CODE;

  @NonNull
  public final TextView UNKNOWN_ERROR_CODE;

  @NonNull
  public final TextView NO_CODE;

  public ActionCallback4(@NonNull ConstraintLayout baseUrl,
      @NonNull ImageView refreshObservable, @NonNull LinearLayoutCompat SUCCESS_CODE,
      @NonNull LinearLayoutCompat FAILURE_CODE, @NonNull TextView UNKNOWN_ERROR_CODE,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView, @NonNull TextView NO_CODE) {
    this.baseUrl = baseUrl;
    this.refreshObservable = refreshObservable;
    this.SUCCESS_CODE = SUCCESS_CODE;
    this.FAILURE_CODE = FAILURE_CODE;
    this.UNKNOWN_ERROR_CODE = UNKNOWN_ERROR_CODE;
    this.NO_CODE = NO_CODE;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return baseUrl;
  }

  @NonNull
  public static ActionCallback4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that parent still supplies its layout params;
    // the root is added afterwards only when attachToParent is true, and in that case parent must
    // not be null.
    View root = inflater.inflate(R.layout.b_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionCallback4 bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching and breaks out of this block on null, so
    // the code after the block sees the id that failed; for example, if the first three lookups
    // succeed and the fourth returns null, id holds the fourth id and the exception names that
    // resource.
    missingId: {
      id = R.id.k7;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ma;
      LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) rootView.findViewById(id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.md;
      LinearLayoutCompat secondLinearLayoutCompat = (LinearLayoutCompat) rootView.findViewById(id);
      if (secondLinearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.wt;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.wu;
      TextView secondTextView = (TextView) rootView.findViewById(id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.x0;
      TextView thirdTextView = (TextView) rootView.findViewById(id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.x1;
      TextView fourthTextView = (TextView) rootView.findViewById(id);
      if (fourthTextView == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeeded; the cast assumes the root
      // itself is a ConstraintLayout and throws ClassCastException otherwise.
      return new ActionCallback4((ConstraintLayout) rootView, imageView, linearLayoutCompat,
          secondLinearLayoutCompat, textView, secondTextView, thirdTextView, fourthTextView);
    }
    // getResourceName gives the full package:type/entry name of the failing id, which is appended
    // to the text built by ByteTextHelper.decode to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
