/*
 * Inflates layout d7 and binds its ConstraintLayout root to a ProgressTextSeekBar and two
 * TextViews. Both inflate overloads end in bind. bind requires four child ids, tg, x5, x8 and a1o,
 * checked in that order, and throws NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;

import defPackage.ProgressTextSeekBar;

import app.ui.dialog.ByteTextHelper;

public final class SeekBarItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressTextSeekBar seekBar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public SeekBarItemBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressTextSeekBar seekBar,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull View childView) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. Attachment is done by addView below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.d7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekBarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tg;
      ProgressTextSeekBar seekBar = (ProgressTextSeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.x5;
      TextView firstText = (TextView) rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.x8;
      TextView secondText = (TextView) rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.a1o;
      // No cast is applied, so any view type under a1o passes, and this lookup fails only when no
      // view carries that id.
      View childView = rootView.findViewById(id);
      if (childView == null) {
        break missingId;
      }

      // The root is cast last, after every child is found, so a non-ConstraintLayout root throws
      // ClassCastException only once all four lookups succeed.
      return new SeekBarItemBinding((ConstraintLayout) rootView, seekBar, firstText, secondText, childView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.getText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
