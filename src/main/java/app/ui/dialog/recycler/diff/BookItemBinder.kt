/*
 * Fills a shelf book row from its NovelInfo model, either called directly or as a (Any) -> Unit
 * callback that casts its argument. bind ignores holders whose view type is not R.layout.cd and
 * takes its view references from a BookViewHolderFactory kept in the item view's tag. It then
 * reports the book id and sets the badge, title, author, progress, select icon and cover.
 */
package app.ui.dialog.recycler.diff

import android.view.View
import app.monitor.lifecycle.report.FragmentDialogs
import com.drake.brv.BindingAdapter
import app.ui.image.loader.GlideImageLoader
import app.bridge.core.util.CacheLoader
import app.bridge.core.util.ViewUtils.hide
import app.bridge.core.util.ViewUtils.show
import app.ui.dialog.ByteTextHelper
import app.ui.binding.BookViewHolderFactory
import com.teltavik.fread.R
import com.teltavik.reader.bookshelf.bean.NovelInfo
import app.view.helper.ImageStateHelper

object BookItemBinder : (Any) -> Unit {
    override fun invoke(raw: Any) {
        // An argument that is not a BindingViewHolder makes this cast throw ClassCastException.
        val holder = raw as BindingAdapter.BindingViewHolder
        bind(holder)
    }

    fun bind(holder: BindingAdapter.BindingViewHolder) {
        if (holder.itemViewType != R.layout.cd) return
        val vh = holder.itemView.tag as BookViewHolderFactory
        val item = holder.getModel<NovelInfo>()
        FragmentDialogs.report(
            ByteTextHelper.build(byteArrayOf(), byteArrayOf()),
            "", "", "", item.bookId, "", "", 0L,
        )
        // listenability indicator
        if (item.isListenOrRead == 2 && item.supportListen == 1) {
            show(vh.listenBadge)
        } else {
            hide(vh.listenBadge)
        }
        // title
        vh.title.text = item.title
        vh.author.text = item.protagonist
        // progress
        if (item.currentReadingChapterId == 0) {
            hide(vh.progressLayout)
        } else {
            show(vh.progressLayout)
            vh.progressText.text = CacheLoader.getFormattedString(
                R.string.bk,
                item.currentReadingChapterId.toString(),
                item.chaptersCount.toString(),
            )
        }
        // Visibility follows isEdit, but the drawable is set on every bind so a reused row always
        // shows this book's isSelect state.
        vh.selectIcon.visibility = if (item.isEdit) View.VISIBLE else View.GONE
        ImageStateHelper.loadImage(
            vh.selectIcon,
            if (item.isSelect) R.drawable.m5 else R.drawable.m4,
        )
        GlideImageLoader.INSTANCE.load(
            vh.cover,
            item.cover,
            vh.cover,
            R.drawable.book_cover_holder,
            R.drawable.book_cover_holder,
            6,
        )
    }

}
