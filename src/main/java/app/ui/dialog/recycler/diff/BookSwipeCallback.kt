/*
 * Drag-and-swipe callback for the shelf list that leaves move and swipe handling to
 * DefaultItemTouchCallback. Each onMove call first marks the ShelfFragment as dragging through
 * setDragging(true), logging only when DebugConfig.isDebug() is true, and returns the parent's
 * result.
 */
package app.ui.dialog.recycler.diff

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import app.bridge.core.util.LogConfig as DebugConfig
import app.ui.dialog.bookshelf.dialog.ShelfFragment
import com.drake.brv.listener.DefaultItemTouchCallback
import app.ui.dialog.ByteTextHelper

class BookSwipeCallback(private val helper: ShelfFragment) : DefaultItemTouchCallback() {
    override fun onMove(
        recyclerView: RecyclerView,
        srcViewHolder: RecyclerView.ViewHolder,
        dstViewHolder: RecyclerView.ViewHolder
    ): Boolean {
        if (DebugConfig.isDebug()) {
            Log.i(
                ByteTextHelper.build(byteArrayOf(), byteArrayOf()),
                ByteTextHelper.build(byteArrayOf(), byteArrayOf())
            )
        }
        helper.setDragging(true)
        return super.onMove(recyclerView, srcViewHolder, dstViewHolder)
    }

    /**
     * Swipes add nothing beyond the parent behaviour.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        super.onSwiped(viewHolder, direction)
    }
}
