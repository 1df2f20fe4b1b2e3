/*
 * Holds typed references to the five text views of a panel whose root is a LinearLayoutCompat.
 * Only bind is offered, so the caller must already have a view tree. bind checks the five ids one
 * after another and stops at the first that findViewById cannot resolve.
 */
package app.ui.dialog.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;

import app.ui.dialog.ByteTextHelper;

public final class TextPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  public TextPanelBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour,
      @NonNull TextView textFive) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * The given view must be the panel root; findViewById searches its whole subtree and also
   * matches the root itself, so nested text views are found too.
   */
  @NonNull
  public static TextPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.wo;
      TextView textOne = rootView.findViewById(R.id.wo);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.ws;
      TextView textTwo = rootView.findViewById(R.id.ws);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.ww;
      TextView textThree = rootView.findViewById(R.id.ww);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.wy;
      TextView textFour = rootView.findViewById(R.id.wy);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.xa;
      TextView textFive = rootView.findViewById(R.id.xa);
      if (textFive == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so every field of the returned binding is
      // non-null.
      return new TextPanelBinding((LinearLayoutCompat) rootView, textOne, textTwo, textThree,
          textFour, textFive);
    }
    // id still holds the value set just before the failing lookup; for example, if textThree is
    // absent it is R.id.ww, and that id's name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
