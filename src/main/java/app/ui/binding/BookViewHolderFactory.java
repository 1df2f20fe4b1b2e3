/*
 * Binds an already inflated list item, whose root must be a ConstraintLayout, to typed fields: a
 * FrameLayout, three ImageViews and three TextViews. There is no inflate method, so whoever
 * inflates the item passes its root to bind. bind resolves seven child ids in a fixed order before
 * building the object. The first missing id ends the lookups with a NullPointerException naming
 * it, so no instance is built with a null field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.dialog.ByteTextHelper;
import com.teltavik.fread.R;

public final class BookViewHolderFactory implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView listenBadge;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView progressText;

  /**
   * Fields take the arguments by position: progressLayout from imageView, cover through selectIcon
   * from imageView_ through imageView_3, and title, author and progressText from textView,
   * bookSources and bookSources_2. Because parameter and field names differ, the argument order is
   * what decides each field.
   */
  public BookViewHolderFactory(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRecommendCard, @NonNull FrameLayout imageView,
      @NonNull ImageView imageView_, @NonNull ImageView imageView_2, @NonNull ImageView imageView_3,
      @NonNull TextView textView, @NonNull TextView bookSources,
      @NonNull TextView bookSources_2) {
    this.root = rootView;
    this.progressLayout = imageView;
    this.cover = imageView_;
    this.listenBadge = imageView_2;
    this.selectIcon = imageView_3;
    this.title = textView;
    this.author = bookSources;
    this.progressText = bookSources_2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookViewHolderFactory bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root of any other type throws
      // ClassCastException before any child is searched.
      ConstraintLayout itemRecommendCard = (ConstraintLayout) rootView;

      id = R.id.ig;
      FrameLayout imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.kg;
      ImageView imageView_ = rootView.findViewById(id);
      if (imageView_ == null) {
        break missingId;
      }

      id = R.id.l6;
      ImageView imageView_2 = rootView.findViewById(id);
      if (imageView_2 == null) {
        break missingId;
      }

      id = R.id.ly;
      ImageView imageView_3 = rootView.findViewById(id);
      if (imageView_3 == null) {
        break missingId;
      }

      id = R.id.xi;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.xv;
      TextView bookSources = rootView.findViewById(id);
      if (bookSources == null) {
        break missingId;
      }

      id = R.id.zf;
      TextView bookSources_2 = rootView.findViewById(id);
      if (bookSources_2 == null) {
        break missingId;
      }

      return new BookViewHolderFactory((ConstraintLayout) rootView, itemRecommendCard, imageView, imageView_,
          imageView_2, imageView_3, textView, bookSources, bookSources_2);
    }
    // Reached only through a break, with id holding the last id assigned; for example, it holds
    // R.id.ly when the ig, kg and l6 lookups succeeded but ly did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
