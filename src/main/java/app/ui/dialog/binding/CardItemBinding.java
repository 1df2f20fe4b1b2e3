/*
 * Holds typed references to the views of one card layout: a rounded root frame, a rounded avatar
 * image and two text views. inflate builds R.layout.cp and hands its root to bind. bind looks up
 * each child by id in a fixed order and either returns a new binding or throws naming the first
 * child it could not find. getRoot returns the same root frame that was passed in.
 */
package app.ui.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ByteTextHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.fread.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundFrameLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  public CardItemBinding(@NonNull QMUIRoundFrameLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public QMUIRoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root, which bind
    // needs, rather than the parent. Attaching is then done by hand, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Look up each child view; report the resource name of the first one missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view just
    // tried, so only a complete set of views reaches the return inside.
    missingId: {
      id = R.id.kn;
      RoundedImageView avatar = rootView.findViewById(R.id.kn);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.xi;
      TextView titleView = rootView.findViewById(R.id.xi);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.zz;
      TextView subtitleView = rootView.findViewById(R.id.zz);
      if (subtitleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a QMUIRoundFrameLayout, and any other root type
      // throws ClassCastException here.
      return new CardItemBinding((QMUIRoundFrameLayout) rootView, avatar, titleView, subtitleView);
    }
    // Turns the numeric id into its package:type/name form; for example, if the avatar is found
    // but the title is not, this names the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
