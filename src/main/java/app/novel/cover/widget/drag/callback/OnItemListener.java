/*
 * Callbacks fired by drag-list items for click, long click, dismiss and change events.
 */
package app.novel.cover.widget.drag.callback;

import defPackage.DragViewHolder;

public interface OnItemListener {

    void onItemClick(DragViewHolder dragVHolder, int position);

    void onItemLongClick(DragViewHolder dragVHolder, int position);

    /**
     * Unlike the other three callbacks, dismissal is reported without a position.
     */
    void onItemDismiss(DragViewHolder dragVHolder);

    void onItemChange(DragViewHolder dragVHolder, int position);
}
