/*
 * Holds a list of books for one store tag and shows each in a grid cell built from an
 * AvatarBinding. Callers fill the list through setItems, and each bind hands the holder the tag,
 * the total count and the position.
 */
package app.reader.home.tag.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.reader.bookshelf.bean.NovelInfo;
import com.teltavik.reader.home.bean.BookStoreTag;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.binding.AvatarBinding;

public final class AppContext extends RecyclerView.Adapter<BookViewHolder> {

    public final List<NovelInfo> items = new ArrayList<>();

    public BookStoreTag tag;

    public AppContext(BookStoreTag tag) {
        this.tag = tag;
    }

    @Override
    public int getItemCount() {
        return hasItems() ? items.size() : 0;
    }

    public final boolean hasItems() {
        return !items.isEmpty();
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder viewHolder, int position) {
        // The total count is passed so the holder can tell which positions fall in the last grid
        // row.
        viewHolder.bind(tag, getItemCount(), position,
                items.get(position));
    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        return new BookViewHolder(AvatarBinding.inflate(LayoutInflater.from(ctx), parent, false));
    }

    public final void setItems(List<NovelInfo> list) {
        // An empty list is ignored, so the items shown before stay in place rather than being
        // cleared.
        if (!list.isEmpty()) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

}
