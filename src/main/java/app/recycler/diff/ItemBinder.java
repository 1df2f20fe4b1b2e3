/*
 * Contract for binding one list item, given its RecyclerView, BRV adapter, holder and position.
 */
package app.recycler.diff;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;

public interface ItemBinder {
    void bindItem(RecyclerView parent , BindingAdapter holder, BindingAdapter.BindingViewHolder viewHolder, int position);
}
