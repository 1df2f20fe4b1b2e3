/*
 * Shows a mixed list of books, choosing a video cell for any book that has a video URL and a grid
 * cell for the rest. The view type picked in getItemViewType selects the holder in
 * onCreateViewHolder, and onBindViewHolder dispatches on the holder's class. The list can be
 * replaced or appended to, and each change redraws the whole list.
 */
package app.reader.home.tag.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.reader.bookshelf.bean.NovelInfo;

import java.util.ArrayList;
import java.util.List;

import app.feature.ui.adapter.databinding.ItemBookGridBinding;
import app.feature.ui.adapter.databinding.ItemVideoBinding;

public final class BookListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<NovelInfo> items = new ArrayList<>();
    public final int typeVideo = 1;
    public int typeBook = 0;

    public BookListAdapter() {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        CharSequence url = items.get(position).getVideoUrl();
        // A null or zero-length URL counts as absent.
        boolean notNullOrEmpty = !(url == null || url.length() == 0);
        return notNullOrEmpty ? typeVideo : typeBook;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof BookGridViewHolder) {
            // The bounds check skips binding when a position is past the list's end, instead of
            // throwing.
            if (position < items.size()) {
                ((BookGridViewHolder) viewHolder).bind(items.get(position));
            }
        } else if (viewHolder instanceof AttributionInfo) {
            if (position < items.size()) {
                ((AttributionInfo) viewHolder).bind(items.get(position));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        if (viewType == typeVideo) {
            return new AttributionInfo(
                    ItemVideoBinding.inflate(LayoutInflater.from(ctx), parent, false)
            );
        } else {
            return new BookGridViewHolder(
                    ItemBookGridBinding.inflate(LayoutInflater.from(ctx), parent, false)
            );
        }
    }

    public final void appendItems(List<NovelInfo> list) {
        // Null or empty input returns early without triggering a redraw.
        if (list == null || list.isEmpty()) {
            return;
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    public final List<NovelInfo> getItems() {
        // Returns the live backing list, so changes made through it skip the adapter's notify
        // calls.
        return items;
    }

    public final void replaceItems(List<NovelInfo> list) {
        // The list is cleared even for null or empty input, so passing either empties the adapter.
        items.clear();
        if (!(list == null || list.isEmpty())) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }
}
