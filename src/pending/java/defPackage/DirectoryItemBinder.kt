package defPackage

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.cache.image.ImageLoader
import app.core.base.util.CacheLoader
import app.prefetch.ThemeSettings
import app.ui.base.RecyclerHolders
import app.ui.base.model.AnnotationDao
import com.teltavik.fread.R
import com.teltavik.reader.read.model.DirHeaderModel
import com.teltavik.reader.read.model.DirItemModel

/**
 * Binds a row of the book catalog: either the book header or a chapter item.
 */
object DirectoryItemBinder : (RecyclerHolders.ViewHolder) -> Unit {

    override operator fun invoke(holder: RecyclerHolders.ViewHolder) {
        bind(holder)
    }

    fun bind(holder: RecyclerHolders.ViewHolder) {
        val item = holder.getItem() as? AnnotationDao
        // Directory header row (book cover / author / chapter count).
        if (item is DirHeaderModel) {
            (holder.getView(R.id.xi) as TextView).text = item.getTitle()
            (holder.getView(R.id.xe) as TextView).text =
                CacheLoader.getFormattedString(R.string.av, item.getAuthor())
            (holder.getView(R.id.xw) as TextView).text =
                CacheLoader.getFormattedString(R.string.mb, item.getChapterSize())
            (holder.getView(R.id.dp) as ConstraintLayout).setBackgroundColor(
                CacheLoader.getCompatColor(ThemeSettings.getNightModeColor())
            )
            ImageLoader.load(
                holder.getView(R.id.l0),
                item.getCoverUrl(),
                holder.getView(R.id.l0) as ImageView,
                R.drawable.book_cover_holder,
                R.drawable.book_cover_holder,
                5
            )
        } else if (item is DirItemModel) {
            // Ordinary catalog chapter row.
            val textView = holder.getView(R.id.yc) as TextView
            textView.text = CacheLoader.getFormattedString(R.string.dc, item.getChapterId())
            // Text color by reading state: 0 = being read, 1 = already read, 2 = unread.
            val read: Int = when {
                item.isReading() -> 0
                item.getHasRead() -> 1
                else -> 2
            }
            when (read) {
                0 -> textView.setTextColor(CacheLoader.getCompatColor(R.color.gd))
                1 -> textView.setTextColor(CacheLoader.getCompatColor(R.color.ae))
                2 -> textView.setTextColor(CacheLoader.getCompatColor(R.color.ab))
            }
            (holder.getView(R.id.l3) as ImageView).visibility =
                if (item.isVip() && !item.isPaid() && !item.getBookIsBuyout()) 0 else 8
        }
    }
}
