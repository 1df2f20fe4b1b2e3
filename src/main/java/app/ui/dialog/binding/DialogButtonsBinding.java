/*
 * Gives typed access to a dialog layout's title, content, confirm and cancel text views under a
 * LinearLayoutCompat root. Only bind is offered, so callers obtain or inflate the root themselves
 * and pass it in. bind checks the four children in order and either builds the binding or throws a
 * NullPointerException naming the first missing one.
 */
package app.ui.dialog.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ByteTextHelper;
import com.teltavik.fread.R;

public final class DialogButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView cancelView;

  public DialogButtonsBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView titleView,
      @NonNull TextView contentView, @NonNull TextView confirmView, @NonNull TextView cancelView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.contentView = contentView;
    this.confirmView = confirmView;
    this.cancelView = cancelView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonsBinding bind(@NonNull View rootView) {
    // Look up each child view; report the resource name of the first one missing.
    int id;
    // Leaving the block early carries the id of the failed lookup to the error path below.
    missingId: {
      // Lookups run title, content, confirm, cancel. If both content and cancel are absent, the
      // error names content, because the block stops at the first miss.
      id = R.id.wo;
      TextView titleView = rootView.findViewById(R.id.wo);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.ws;
      TextView contentView = rootView.findViewById(R.id.ws);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.wy;
      TextView confirmView = rootView.findViewById(R.id.wy);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.xa;
      TextView cancelView = rootView.findViewById(R.id.xa);
      if (cancelView == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws.
      return new DialogButtonsBinding((LinearLayoutCompat) rootView, titleView, contentView,
          confirmView, cancelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the text ByteTextHelper returns, and the result becomes the
    // exception message.
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
