/*
 * Wraps the view tree of layout ba and keeps typed references to two text inputs, two images and
 * three labels under a FrameLayout root. inflate creates the tree and hands it to bind. bind looks
 * up ten child ids in a fixed order and builds the binding only when every one is present. A
 * failed lookup leaves the labelled block, and bind then throws NullPointerException naming the
 * resource that was missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;

import app.ui.dialog.ByteTextHelper;

public final class FormBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  public FormBinding(@NonNull FrameLayout rootView, @NonNull EditText firstInput,
      @NonNull EditText secondInput, @NonNull FrameLayout firstFrame, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull FrameLayout secondFrame, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching still gives the root parent's layout params.
    // Attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.ba, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id that was not found. For
    // example, if gl and gq resolve but ij does not, the block exits with id equal to R.id.ij, and
    // that name ends up in the message.
    int id;
    missingId: {
      id = R.id.gl;
      // findViewById searches rootView and its descendants. A view found with another type throws
      // ClassCastException before the null check is reached.
      EditText firstInput = (EditText) rootView.findViewById(id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.gq;
      EditText secondInput = (EditText) rootView.findViewById(id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.ij;
      FrameLayout firstFrame = (FrameLayout) rootView.findViewById(id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.kw;
      ImageView firstIcon = (ImageView) rootView.findViewById(id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.ky;
      ImageView secondIcon = (ImageView) rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.n_;
      FrameLayout secondFrame = (FrameLayout) rootView.findViewById(id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.ym;
      TextView firstLabel = (TextView) rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.yn;
      TextView secondLabel = (TextView) rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.ze;
      TextView thirdLabel = (TextView) rootView.findViewById(id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.a09;
      TextView fourthLabel = (TextView) rootView.findViewById(id);
      if (fourthLabel == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root must itself be a FrameLayout or this
      // cast fails.
      return new FormBinding((FrameLayout) rootView, firstInput, secondInput, firstFrame, firstIcon,
          secondIcon, secondFrame, firstLabel, secondLabel, thirdLabel, fourthLabel);
    }
    // getResourceName turns the numeric id into its full resource name, which is appended to the
    // text from ByteTextHelper.getText to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.getText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
