package app.recycler.diff;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.RecyclerHolders;

public interface ItemBinder {
    /**
     * Gets both holder objects plus the position being bound within parent.
     */
    void bindItem(RecyclerView parent , RecyclerHolders holder, RecyclerHolders.ViewHolder viewHolder, int position);
}
