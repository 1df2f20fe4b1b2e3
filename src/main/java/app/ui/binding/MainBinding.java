/*
 * Wraps layout R.layout.ad, which holds three ConstraintLayout children and an included header.
 * bind finds ids m5, mc, me and mk in order and throws a NullPointerException naming the first one
 * missing. The R.id.mk subtree is handed to ItemHeaderBinding.bind, and the resulting nested
 * binding is stored as loadingDialog. The header's own views are therefore reached through that
 * object, not through fields of this class.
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

public final class MainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout FAILURE_CODE;

  @NonNull
  public final ItemHeaderBinding loadingDialog;

  @NonNull
  public final ConstraintLayout baseUrl;

  @NonNull
  public final ConstraintLayout refreshObservable;

  @NonNull
  public final ConstraintLayout SUCCESS_CODE;

  /**
   * The parameter named UNKNOWN_ERROR_CODE is the nested header binding and is stored as
   * loadingDialog; this class has no field with that name.
   */
  public MainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout refreshObservable,
      @NonNull ConstraintLayout SUCCESS_CODE, @NonNull ConstraintLayout FAILURE_CODE,
      @NonNull ItemHeaderBinding UNKNOWN_ERROR_CODE) {
    this.baseUrl = rootView;
    this.refreshObservable = refreshObservable;
    this.SUCCESS_CODE = SUCCESS_CODE;
    this.FAILURE_CODE = FAILURE_CODE;
    this.loadingDialog = UNKNOWN_ERROR_CODE;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return baseUrl;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so bind always gets the layout root; attaching, if asked for,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      id = R.id.m5;
      ConstraintLayout refreshObservable = rootView.findViewById(R.id.m5);
      if (refreshObservable == null) {
        break missingId;
      }

      id = R.id.mc;
      ConstraintLayout SUCCESS_CODE = rootView.findViewById(R.id.mc);
      if (SUCCESS_CODE == null) {
        break missingId;
      }

      id = R.id.me;
      ConstraintLayout FAILURE_CODE = rootView.findViewById(R.id.me);
      if (FAILURE_CODE == null) {
        break missingId;
      }

      id = R.id.mk;
      // Fetched as a plain View because only its subtree matters; it becomes the root passed to
      // ItemHeaderBinding.bind.
      View UNKNOWN_ERROR_CODE = rootView.findViewById(R.id.mk);
      if (UNKNOWN_ERROR_CODE == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is never handed a missing view.
      ItemHeaderBinding binding_NO_CODE = ItemHeaderBinding.bind(UNKNOWN_ERROR_CODE);

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MainBinding((ConstraintLayout) rootView, refreshObservable, SUCCESS_CODE, FAILURE_CODE,
          binding_NO_CODE);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the id that failed, for example the mc entry if
    // that view is absent.
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
