/*
 * Supplies DiffUtil with the sizes of two item lists and hands each item comparison to an AppEnv.
 * Per DiffUtil's contract, baseUrl answers whether two entries are the same item. For matched
 * pairs, refreshObservable answers whether their contents are unchanged. INSTANCE supplies a
 * change payload. Either list may be null and is then treated as empty.
 */
package app.recycler.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListDiffCallback extends DiffUtil.Callback {
    public final List<Object> newItems;
    public final List<Object> oldItems;
    /**
     * Checked non-null at construction, unlike the two lists, which may be null.
     */
    public final AppEnv callback;

    public ListDiffCallback(List<? extends Object> newItems, List<? extends Object> oldItems, AppEnv callback) {
        super();
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // The unchecked cast lets lists of any element type be stored; the caller's list
        // references are kept as given.
        this.newItems = (List<Object>) newItems;
        this.oldItems = (List<Object>) oldItems;
        this.callback = callback;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Two null entries count as unchanged without asking the callback; one null against a
        // non-null entry counts as changed.
        var bl = false;
        if (this.oldItems != null && this.newItems != null) {
            Object oldItem = this.oldItems.get(oldItemPosition);
            Object newItem = this.newItems.get(newItemPosition);
            if (oldItem != null && newItem != null) {
                bl = this.callback.refreshObservable(oldItem, newItem);
            } else if (oldItem == null && newItem == null) {
                bl = true;
            }
        }

        return bl;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // A null entry matches only another null entry; baseUrl decides only for two non-null
        // entries.
        var bl = false;
        if (this.oldItems != null && this.newItems != null) {
            Object oldItem = this.oldItems.get(oldItemPosition);
            Object newItem = this.newItems.get(newItemPosition);
            if (oldItem != null && newItem != null) {
                bl = this.callback.baseUrl(oldItem, newItem);
            } else if (oldItem == null && newItem == null) {
                bl = true;
            }
        }

        return bl;
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Stays null when either entry is null, so DiffUtil rebinds that item fully instead of
        // applying a partial update.
        Object payload = null;
        if (this.oldItems != null && this.newItems != null) {
            Object oldItem = this.oldItems.get(oldItemPosition);
            Object newItem = this.newItems.get(newItemPosition);
            if (oldItem != null && newItem != null) {
                payload = this.callback.INSTANCE(oldItem, newItem);
            }
        }

        return payload;
    }

    @Override
    public int getNewListSize() {
        // A null list reports size 0, so diffing a list against null yields only insertions or
        // only removals.
        return this.newItems == null ? 0 : this.newItems.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldItems == null ? 0 : this.oldItems.size();
    }
}
