package app.feature.ui.adapter.load;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.reader.bookshelf.bean.NovelInfo;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.databinding.Formatter;

/** The rows of the rank list: place, title and review of each novel. */
public final class RankListAdapter extends RecyclerView.Adapter<RankListAdapter.RankViewHolder> {
    public final List<NovelInfo> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RankViewHolder(Formatter.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RankViewHolder holder, int position) {
        NovelInfo novelInfo = items.get(position);
        holder.binding.rankView.setText(String.valueOf(position + 1));
        holder.binding.titleView.setText(novelInfo.getTitle());
        holder.binding.reviewView.setText(novelInfo.getBookReview());
    }

    public final void setItems(List<NovelInfo> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public static final class RankViewHolder extends RecyclerView.ViewHolder {
        public final Formatter binding;

        public RankViewHolder(Formatter binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
