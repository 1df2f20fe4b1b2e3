/*
 * Binds layout R.layout.a2, a ConstraintLayout holding two panels and the same R.id.mk header
 * included in MainBinding's layout. bind checks ids mf, mk and ml in that order and throws a
 * NullPointerException naming the first one missing. Once mk is found, bind wraps it in an
 * ItemHeaderBinding, which is stored as toolbar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ByteTextHelper;
import com.teltavik.fread.R;

public final class ReaderPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout FAILURE_CODE;

  @NonNull
  public final ItemHeaderBinding toolbar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout rightPanel;

  public ReaderPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout leftPanel,
      @NonNull ItemHeaderBinding toolbar, @NonNull ConstraintLayout rightPanel) {
    // The root lives in a field named root here, whereas the other bindings in this package use
    // baseUrl.
    this.root = rootView;
    // The leftPanel argument, the R.id.mf layout, is stored under the name FAILURE_CODE.
    this.FAILURE_CODE = leftPanel;
    this.toolbar = toolbar;
    this.rightPanel = rightPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReaderPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.a2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderPanelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      id = R.id.mf;
      ConstraintLayout FAILURE_CODE = rootView.findViewById(R.id.mf);
      if (FAILURE_CODE == null) {
        break missingId;
      }

      id = R.id.mk;
      View UNKNOWN_ERROR_CODE = rootView.findViewById(R.id.mk);
      if (UNKNOWN_ERROR_CODE == null) {
        break missingId;
      }
      // The nested header binding is built as soon as mk is found, before R.id.ml is looked up.
      ItemHeaderBinding binding_SUCCESS_CODE = ItemHeaderBinding.bind(UNKNOWN_ERROR_CODE);

      id = R.id.ml;
      ConstraintLayout rightPanel = rootView.findViewById(R.id.ml);
      if (rightPanel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ReaderPanelBinding((ConstraintLayout) rootView, FAILURE_CODE,
          binding_SUCCESS_CODE, rightPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only a failed lookup reaches this point, and the message ends with that view's resource
    // name.
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
