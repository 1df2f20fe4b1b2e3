/*
 * Binds an already inflated fragment layout whose root must be a ConstraintLayout. bind looks up
 * an image view, a RecyclerView and four TextViews by id in a fixed order, then passes them to the
 * constructor. The constructor keeps the root, the image view, the list and three of the TextViews
 * in final fields. The first absent child ends the lookups with a NullPointerException carrying
 * its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.fread.R;

import app.ui.dialog.ByteTextHelper;

public final class FragmentBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout baseUrl;

  @NonNull
  public final RoundedImageView refreshObservable;

  @NonNull
  public final RecyclerView SUCCESS_CODE;

  @NonNull
  public final TextView FAILURE_CODE;

  @NonNull
  public final TextView UNKNOWN_ERROR_CODE;

  @NonNull
  public final TextView NO_CODE;

  public FragmentBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerProduct, @NonNull RoundedImageView ly,
      @NonNull RecyclerView sv, @NonNull TextView ht, @NonNull TextView tvDescription1,
      @NonNull TextView yf, @NonNull TextView yt) {
    // rootView becomes baseUrl, which getRoot returns; ly, sv, tvDescription1, yf and yt go to
    // refreshObservable, SUCCESS_CODE, FAILURE_CODE, UNKNOWN_ERROR_CODE and NO_CODE.
    this.baseUrl = rootView;
    this.refreshObservable = ly;
    this.SUCCESS_CODE = sv;
    this.FAILURE_CODE = tvDescription1;
    this.NO_CODE = yt;
    this.UNKNOWN_ERROR_CODE = yf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return baseUrl;
  }

  @NonNull
  public static FragmentBookBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException,
      // not with the missing-view error.
      final ConstraintLayout containerProduct = (ConstraintLayout) rootView;
      id = R.id.ly;
      RoundedImageView ly = rootView.findViewById(R.id.ly);
      if (ly == null) {
        break missingId;
      }

      id = R.id.sv;
      RecyclerView sv = rootView.findViewById(R.id.sv);
      if (sv == null) {
        break missingId;
      }

      id = R.id.yt;
      // The local named ht is filled from R.id.yt, while the local yt comes from R.id.z7, so
      // NO_CODE ends up holding the view found by R.id.z7.
      TextView ht = rootView.findViewById(R.id.yt);
      if (ht == null) {
        break missingId;
      }

      id = R.id.z5;
      TextView tvDescription1 = rootView.findViewById(R.id.z5);
      if (tvDescription1 == null) {
        break missingId;
      }

      id = R.id.z6;
      TextView yf = rootView.findViewById(R.id.z6);
      if (yf == null) {
        break missingId;
      }

      id = R.id.z7;
      TextView yt = rootView.findViewById(R.id.z7);
      if (yt == null) {
        break missingId;
      }

      return new FragmentBookBinding((ConstraintLayout) rootView, containerProduct, ly, sv, ht,
          tvDescription1, yf, yt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
