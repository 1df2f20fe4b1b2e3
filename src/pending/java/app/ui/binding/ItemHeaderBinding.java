/*
 * Binds a layout whose root is a LinearLayout to three nested LinearLayouts and a TextView, which
 * bind looks up by id and passes to the constructor. inflate creates the tree and calls bind. A
 * missing child stops binding with a NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;
import app.ui.dialog.ByteTextHelper;

public final class ItemHeaderBinding implements ViewBinding {

  @NonNull
  public final LinearLayout baseUrl;

  @NonNull
  public final LinearLayout refreshObservable;

  @NonNull
  public final LinearLayout SUCCESS_CODE;

  @NonNull
  public final TextView FAILURE_CODE;

  /**
   * The parameters follow bind's lookup order: the first found layout becomes refreshObservable,
   * the third becomes SUCCESS_CODE and the TextView becomes FAILURE_CODE.
   */
  public ItemHeaderBinding(@NonNull LinearLayout baseUrl, @NonNull LinearLayout refreshObservable,
      @NonNull LinearLayout secondLayout, @NonNull LinearLayout SUCCESS_CODE,
      @NonNull TextView FAILURE_CODE) {
    this.baseUrl = baseUrl;
    this.refreshObservable = refreshObservable;
    this.SUCCESS_CODE = SUCCESS_CODE;
    this.FAILURE_CODE = FAILURE_CODE;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return baseUrl;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in order, and the first one that returns null breaks out with id still
    // set to its id, so that id is the one reported below.
    missingId: {
      id = R.id.nf;
      LinearLayout firstLayout = (LinearLayout) rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.nl;
      LinearLayout secondLayout = (LinearLayout) rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.nm;
      LinearLayout thirdLayout = (LinearLayout) rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.xp;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemHeaderBinding((LinearLayout) rootView, firstLayout, secondLayout, thirdLayout,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
