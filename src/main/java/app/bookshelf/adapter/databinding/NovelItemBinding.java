package app.bookshelf.adapter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;

/** Binding of a book row (layout cf): cover, title and brief. */
public final class NovelItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView brief;

  public NovelItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull TextView title, @NonNull TextView brief) {
    this.rootView = rootView;
    this.cover = cover;
    this.title = title;
    this.brief = brief;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelItemBinding bind(@NonNull View rootView) {
    return new NovelItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.category_book_cover),
        rootView.findViewById(R.id.category_book_title), rootView.findViewById(R.id.category_book_brief));
  }
}
