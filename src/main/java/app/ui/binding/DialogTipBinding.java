/*
 * Ties a tip dialog layout to typed view references. inflate builds the tree from R.layout.at and
 * hands its FrameLayout root to bind. bind looks up two TextViews by id and passes them to the
 * constructor, which stores them in final fields. If a child is absent, bind throws a
 * NullPointerException naming that child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;

import app.ui.dialog.ByteTextHelper;

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout baseUrl;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView SUCCESS_CODE;

  public DialogTipBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvContent) {
    this.baseUrl = rootView;
    this.cancel = tvCancel;
    this.SUCCESS_CODE = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return baseUrl;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, which is
    // what bind needs; addView then attaches it only on request, so a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.at, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the id of the absent
    // view.
    missingId: {
      id = R.id.xn;
      TextView tvCancel = rootView.findViewById(R.id.xn);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.y9;
      TextView tvContent = rootView.findViewById(R.id.y9);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogTipBinding((FrameLayout) rootView, tvCancel, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
