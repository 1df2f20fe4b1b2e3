/*
 * Holds typed references to the views of one inflated layout rooted at a ConstraintLayout,
 * including a nested ConstraintLayout, an ImageView, a LinearLayout and two RecyclerViews. inflate
 * builds the view tree and passes it to bind, which finds six children by id in order and
 * constructs the binding. A null lookup ends in a NullPointerException naming the missing id
 * rather than a partly filled object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;
import app.ui.dialog.ByteTextHelper;

public final class SyncBridge implements ViewBinding {

  @NonNull
  public final ConstraintLayout baseUrl;

  @NonNull
  public final ConstraintLayout refreshObservable;

  @NonNull
  public final ImageView SUCCESS_CODE;

  @NonNull
  public final LinearLayout FAILURE_CODE;

  @NonNull
  public final RecyclerView UNKNOWN_ERROR_CODE;

  @NonNull
  public final RecyclerView NO_CODE;

  public SyncBridge(@NonNull ConstraintLayout baseUrl,
      @NonNull ConstraintLayout refreshObservable, @NonNull ImageView SUCCESS_CODE,
      @NonNull LinearLayout FAILURE_CODE, @NonNull RecyclerView UNKNOWN_ERROR_CODE,
      @NonNull RecyclerView NO_CODE, @NonNull TextView textView) {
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
  public static SyncBridge inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so the root takes layout params from parent without being
    // attached; attaching happens next only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.c6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncBridge bind(@NonNull View rootView) {
    int id;
    // A null result from any of the six lookups breaks out with id left at that lookup's id; for
    // instance, a present nested ConstraintLayout and ImageView but a missing LinearLayout leaves
    // id at the third id, which the exception then reports.
    missingId: {
      id = R.id.dr;
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.l2;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.n8;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.sr;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ss;
      RecyclerView secondRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.yr;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // This line is reached only when all six children were found; the root is cast to
      // ConstraintLayout to match the type of baseUrl and getRoot.
      return new SyncBridge((ConstraintLayout) rootView, constraintLayout, imageView, linearLayout,
          recyclerView, secondRecyclerView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
