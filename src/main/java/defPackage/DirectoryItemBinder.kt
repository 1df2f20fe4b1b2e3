/*
 * Fills one catalog row from the model attached to the holder. A header model fills the title,
 * author and chapter count, a night-mode background and the cover image. A chapter item model
 * fills its label, a text color chosen by reading state and the visibility of an icon. A model of
 * any other type, or null, leaves the row untouched.
 */
package defPackage

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.image.loader.GlideImageLoader
import app.bridge.core.util.CacheLoader
import app.prefetch.ThemeSettings
import com.drake.brv.BindingAdapter
import com.teltavik.fread.R
import com.teltavik.reader.read.model.DirHeaderModel
import com.teltavik.reader.read.model.DirItemModel

/**
 * Binds a row of the book catalog: either the book header or a chapter item.
 */
object DirectoryItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {

    override operator fun invoke(holder: BindingAdapter.BindingViewHolder) {
        bind(holder)
    }

    /**
     * The model's type picks the branch. The l3 icon is shown (0, VISIBLE) only for a VIP chapter
     * that is neither paid nor in a bought-out book; otherwise it is hidden (8, GONE).
     */
    fun bind(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<Any?>()
        // Directory header row (book cover / author / chapter count).
        if (item is DirHeaderModel) {
            (holder.findView<android.view.View>(R.id.xi) as TextView).text = item.title
            (holder.findView<android.view.View>(R.id.xe) as TextView).text =
                CacheLoader.getFormattedString(R.string.av, item.author)
            (holder.findView<android.view.View>(R.id.xw) as TextView).text =
                CacheLoader.getFormattedString(R.string.mb, item.chapterSize)
            (holder.findView<android.view.View>(R.id.dp) as ConstraintLayout).setBackgroundColor(
                CacheLoader.getCompatColor(ThemeSettings.getNightModeColor())
            )
            // The same l0 image view is passed twice, and the book cover placeholder drawable is
            // given for both drawable arguments.
            GlideImageLoader.INSTANCE.load(
                holder.findView<ImageView>(R.id.l0),
                item.coverUrl,
                holder.findView<android.view.View>(R.id.l0) as ImageView,
                R.drawable.book_cover_holder,
                R.drawable.book_cover_holder,
                5
            )
        } else if (item is DirItemModel) {
            // Ordinary catalog chapter row.
            val textView = holder.findView<android.view.View>(R.id.yc) as TextView
            textView.text = CacheLoader.getFormattedString(R.string.dc, item.chapterId)
            // Text color by reading state: 0 = being read, 1 = already read, 2 = unread.
            val read: Int = when {
                // isReading is checked before hasRead, so a chapter that is both being read and
                // already read gets the reading color.
                item.isReading -> 0
                item.hasRead -> 1
                else -> 2
            }
            when (read) {
                0 -> textView.setTextColor(CacheLoader.getCompatColor(R.color.gd))
                1 -> textView.setTextColor(CacheLoader.getCompatColor(R.color.ae))
                2 -> textView.setTextColor(CacheLoader.getCompatColor(R.color.ab))
            }
            (holder.findView<android.view.View>(R.id.l3) as ImageView).visibility =
                if (item.isVip && !item.isPaid && !item.bookIsBuyout) 0 else 8
        }
    }
}
