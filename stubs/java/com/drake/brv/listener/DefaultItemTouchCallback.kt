package com.drake.brv.listener

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.item.ItemDrag

/**
 * Stand-in for BRV's drag callback (com.drake.brv is served by no registry), written from the app's callers:
 * an item whose model is an ItemDrag may be dragged in its itemOrientationDrag directions, and dropping it
 * moves its model in the adapter's list.
 */
open class DefaultItemTouchCallback : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val model = (viewHolder as? BindingAdapter.BindingViewHolder)?.getModel<Any?>()
        return if (model is ItemDrag) makeMovementFlags(model.itemOrientationDrag, 0) else 0
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val adapter = recyclerView.adapter as? BindingAdapter ?: return false
        @Suppress("UNCHECKED_CAST")
        val models = adapter.models as? MutableList<Any?> ?: return false
        val from = source.adapterPosition
        val to = target.adapterPosition
        if (from !in models.indices || to !in models.indices || models[to] !is ItemDrag) return false
        models.add(to, models.removeAt(from))
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
