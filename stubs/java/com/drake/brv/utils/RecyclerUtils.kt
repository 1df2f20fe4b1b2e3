@file:JvmName("RecyclerUtilsKt")

package com.drake.brv.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

/*
 * Stand-in for BRV's RecyclerView helpers (com.drake.brv is served by no registry), written from the app's
 * callers: a linear or grid layout manager, and setup, which gives the list a BindingAdapter.
 */

/** Java callers' form of linear(orientation = VERTICAL, reverseLayout = false, scrollEnabled = true, stackFromEnd = false). */
fun `linear$default`(
    rv: RecyclerView, orientation: Int, reverseLayout: Boolean, scrollEnabled: Boolean, stackFromEnd: Boolean,
    mask: Int, marker: Any?
): RecyclerView {
    val scroll = if (mask and 4 != 0) true else scrollEnabled
    val manager = object : LinearLayoutManager(
        rv.context,
        if (mask and 1 != 0) RecyclerView.VERTICAL else orientation,
        if (mask and 2 != 0) false else reverseLayout
    ) {
        override fun canScrollVertically() = scroll && super.canScrollVertically()
        override fun canScrollHorizontally() = scroll && super.canScrollHorizontally()
    }
    manager.stackFromEnd = if (mask and 8 != 0) false else stackFromEnd
    rv.layoutManager = manager
    return rv
}

fun RecyclerView.grid(spanCount: Int): RecyclerView {
    layoutManager = GridLayoutManager(context, spanCount)
    return this
}

fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}
