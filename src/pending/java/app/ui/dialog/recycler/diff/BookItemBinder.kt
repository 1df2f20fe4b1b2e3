package app.ui.dialog.recycler.diff

import android.view.View
import app.recycler.core.RecyclerHolders
import app.cache.image.ImageLoader
import app.ui.core.util.CacheLoader
import app.ui.core.util.hide
import app.ui.core.util.show
import app.ui.dialog.ByteTextHelper
import app.ui.dialog.binding.BookViewHolderFactory
import app.ui.dialog.env.AppEnv
import app.ui.dialog.report.LoginCallback
import com.teltavik.fread.R
import com.teltavik.reader.bookshelf.bean.NovelInfo
import common.binding.ImageStateHelper

object BookItemBinder : (Any) -> Unit {
    override fun invoke(raw: Any) {
        val holder = raw as RecyclerHolders.ViewHolder
        bind(holder)
    }

    fun bind(holder: RecyclerHolders.ViewHolder) {
        if (holder.itemViewType != R.layout.cd) return
        val vh = BookViewHolderFactory.create(holder.itemView)
        val item = holder.item as NovelInfo
        LoginCallback.trackEvent(
            ByteTextHelper.build(byteArrayOf(), byteArrayOf()),
            bookId = item.bookId,
            uid = AppEnv.instance.getToken() ?: "",
        )
        // listenability indicator
        if (item.isListenOrRead == 2 && item.supportListen == 1) {
            vh.listenBadge.show()
        } else {
            vh.listenBadge.hide()
        }
        // title
        vh.title.text = item.title
        vh.author.text = item.protagonist
        // progress
        if (item.currentReadingChapterId == 0) {
            vh.progressLayout.hide()
        } else {
            vh.progressLayout.show()
            vh.progressText.text = CacheLoader.getFormattedString(
                R.string.bk,
                item.currentReadingChapterId.toString(),
                item.chaptersCount.toString(),
            )
        }
        vh.selectIcon.visibility = if (item.isEdit) View.VISIBLE else View.GONE
        ImageStateHelper.setImageState(
            vh.selectIcon,
            if (item.isSelect) R.drawable.m5 else R.drawable.m4,
        )
        ImageLoader.instance.load(
            vh.cover,
            item.cover,
            vh.cover,
            R.drawable.book_cover_holder,
            R.drawable.book_cover_holder,
            6,
        )
    }

}
