/*
 * Opens the chapter of a tapped list entry through CacheLoader using the activity's reader, then
 * closes the binding's refreshObservable.
 */
package defPackage

import com.teltavik.reader.read.model.DirItemModel
import app.recycler.adapter.RecyclerHolders
import app.ui.dialog.cache.CacheLoader
import kotlin.jvm.internal.Lambda

class ChapterCacheAction(private val baseUrl: ReaderActivity) : Lambda<Unit>(2), Function2<Any, Int, Unit> {

    /**
     * The cast throws ClassCastException for any holder that is not a RecyclerHolders.ViewHolder.
     */
    override fun invoke(holder: Any, directItem: Int): Unit = onChapterSelected(holder as RecyclerHolders.ViewHolder,directItem)

    fun onChapterSelected(holder: RecyclerHolders.ViewHolder, directItem: Int) {
        val model = holder.getModel() as DirItemModel
        CacheLoader.openChapter(baseUrl.getReader(), model.chapterId, 0, null, 4, null)
        ReaderActivity.getBinding(baseUrl).refreshObservable.close()
    }
}
