/*
 * Binds a list of NovelInfo records to card rows showing cover, title, intro, author and reader
 * count. The adapter creates each holder with a rounded root view, then hands each item to the
 * holder's bind. Binding tolerates a null item by showing blanks and placeholders.
 */
package app.reader.ui.book.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.fread.R;
import com.teltavik.reader.bookshelf.bean.Author;
import com.teltavik.reader.bookshelf.bean.NovelInfo;

import java.util.List;

import app.screen.callback.DragOrientationProvider;
import app.common.core.view.IntentHelpers;
import app.ui.image.loader.GlideImageLoader;
import app.bridge.core.util.ViewUtilsKt;

import app.reader.ui.databinding.RequestHeaders;

public final class BookAdapter extends DragOrientationProvider<NovelInfo, BookAdapter.BookViewHolder> {
    public BookAdapter(List<NovelInfo> list) {
        super(list);
    }

    @Override
    public BookViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        RequestHeaders binding = RequestHeaders.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Rounds the card's root corners to a radius of 20 once per created holder rather than on
        // every bind.
        IntentHelpers.applyRadius(binding.getRoot(), 20f);
        return new BookViewHolder(binding);
    }

    @Override
    public void onBindItem(BookViewHolder holder, NovelInfo item, int position, int size) {
        // A null holder is skipped, so no row is bound.
        if (holder != null) {
            holder.bind(position, item, size);
        }
    }

    public static final class BookViewHolder extends RecyclerView.ViewHolder {
        public final RequestHeaders binding;

        public BookViewHolder(RequestHeaders binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(int position, final NovelInfo item, int size) {
            String cover = item == null ? null : item.getCover();
            // A missing cover becomes an empty string, so the loader falls back to the placeholder
            // drawable, passed here for both drawable slots.
            GlideImageLoader.INSTANCE.load(binding.cover, cover == null ? "" : cover, binding.cover, R.drawable.book_cover_holder, R.drawable.book_cover_holder, 6);
            binding.title.setText(item == null ? null : item.getTitle());
            binding.intro.setText(item == null ? null : item.getBriefIntro());
            TextView textView = binding.author;
            Author author;
            if (item != null) {
                author = item.getAuthor();
            } else {
                author = null;
            }
            textView.setText(author == null ? null : author.getAuthorName());
            // The reader count is passed as text into string resource l2; a null item gives "0".
            binding.readers.setText(ViewUtilsKt.getFormattedString(R.string.l2, String.valueOf(item == null ? 0 : item.getReaders())));
        }
    }
}
