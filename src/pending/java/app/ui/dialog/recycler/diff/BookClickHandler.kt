package app.ui.dialog.recycler.diff

import android.view.View
import app.recycler.core.RecyclerHolders
import app.ui.dialog.ByteTextHelper
import app.ui.dialog.env.AppEnv
import app.ui.dialog.report.LoginCallback
import com.teltavik.reader.bookshelf.bean.NovelInfo
import defPackage.ReaderActivity
import defPackage.ReaderActivity2

class BookClickHandler(
    private val fragment: BookshelfFragment,
    private val adapter: RecyclerHolders,
) : (RecyclerHolders.ViewHolder, Int) -> Unit {
    override fun invoke(holder: RecyclerHolders.ViewHolder, position: Int) {
        val state = fragment.state
        if (state.district.visibility != View.VISIBLE) {
            // toggle the selected flag and refresh the item
            val item = holder.item as NovelInfo
            item.isSelect = item.isSelect.not()
            adapter.notifyItemChanged(
                holder.layoutPosition,
                ByteTextHelper.build(byteArrayOf(), byteArrayOf()),
            )
        } else {
            val item = holder.item as NovelInfo
            LoginCallback.trackEvent(
                ByteTextHelper.build(byteArrayOf(), byteArrayOf()),
                bookId = item.bookId,
                uid = AppEnv.instance.getToken() ?: "",
            )
            if (item.supportListen == 1 && item.isListenOrRead == 2) {
                fragment.activity?.let {
                    ReaderActivity2.start(it, item.bookId)
                }
            } else {
                ReaderActivity.open(fragment.activity, item.bookId)
            }
        }
    }
}
