/*
 * Handles a tap on a shelf book row, choosing between toggling selection and opening the book by
 * whether the fragment's tvEdit view is visible. When it is not visible, the row's NovelInfo flips
 * isSelect and is redrawn with a change payload. Otherwise the book id is reported through
 * FragmentDialogs and the book opens in one of two reader activities.
 */
package app.ui.dialog.recycler.diff

import android.view.View
import app.monitor.lifecycle.report.FragmentDialogs
import app.ui.dialog.bookshelf.dialog.ShelfFragment
import com.drake.brv.BindingAdapter
import app.ui.dialog.ByteTextHelper
import com.teltavik.reader.bookshelf.bean.NovelInfo
import defPackage.ReaderActivity
import defPackage.ReaderActivity2

class BookClickHandler(
    private val fragment: ShelfFragment,
    private val adapter: BindingAdapter,
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val state = fragment.getViewBinding()
        if (state.tvEdit.visibility != View.VISIBLE) {
            // toggle the selected flag and refresh the item
            val item = holder.getModel<NovelInfo>()
            item.isSelect = item.isSelect.not()
            adapter.notifyItemChanged(
                holder.layoutPosition,
                ByteTextHelper.build(byteArrayOf(), byteArrayOf()),
            )
        } else {
            val item = holder.getModel<NovelInfo>()
            FragmentDialogs.report(
                ByteTextHelper.build(byteArrayOf(), byteArrayOf()),
                "", "", "", item.bookId, "", "", 0L,
            )
            // Only supportListen 1 together with isListenOrRead 2 routes to ReaderActivity2; any
            // other pair, such as 1 and 1, goes to ReaderActivity.
            if (item.supportListen == 1 && item.isListenOrRead == 2) {
                // ReaderActivity2 starts only while the fragment has an activity, whereas
                // ReaderActivity is handed the nullable activity as is.
                fragment.activity?.let {
                    ReaderActivity2.start(it, item.bookId)
                }
            } else {
                ReaderActivity.start(fragment.activity, item.bookId)
            }
        }
    }
}
