/*
 * Binds the view tree built from R.layout.be, which has a ConstraintLayout root, to public fields
 * for two RoundedImageViews, a nested ConstraintLayout, an ImageView and two TextViews. It
 * implements ViewBinding: inflate only builds the tree and optionally adds it to a parent, and
 * bind does the six id lookups. Each lookup must succeed in turn; the first null result stops bind
 * with a NullPointerException whose message ends with that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ByteTextHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.fread.R;

public final class NovelRecommendViewModel implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundedImageView backgroundImage;

  @NonNull
  public final ConstraintLayout firstButton;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView secondButton;

  /**
   * Each argument goes to the field of the same name, so which view a field holds depends only on
   * the order bind passes them in.
   */
  public NovelRecommendViewModel(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView backgroundImage, @NonNull ConstraintLayout firstButton,
      @NonNull RoundedImageView coverImage, @NonNull ImageView closeIcon,
      @NonNull TextView descriptionText, @NonNull TextView secondButton) {
    this.root = rootView;
    this.backgroundImage = backgroundImage;
    this.firstButton = firstButton;
    this.coverImage = coverImage;
    this.closeIcon = closeIcon;
    this.descriptionText = descriptionText;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NovelRecommendViewModel inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The only inflate overload, so callers always name a parent and an attach flag; the root is
    // added by addView, not by the inflater.
    View root = inflater.inflate(R.layout.be, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelRecommendViewModel bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup, so when several ids are missing, cc is the one reported.
      id = R.id.cc;
      RoundedImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.ih;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.k5;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ky;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.xl;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.zh;
      TextView textView_ = rootView.findViewById(id);
      if (textView_ == null) {
        break missingId;
      }

      // Arguments map by position: the local coverImage found at cc becomes the backgroundImage
      // field, container becomes firstButton, avatarImage at k5 becomes coverImage, and the views
      // at ky, xl and zh become closeIcon, descriptionText and secondButton.
      return new NovelRecommendViewModel((ConstraintLayout) rootView, coverImage, container, avatarImage,
          imageView, textView, textView_);
    }
    // id holds whichever lookup broke out, and getResourceName turns it into its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
