package app.ui.dialog.bookshelf.dialog

import androidx.lifecycle.lifecycleScope
import app.bridge.core.util.AppUtils
import app.cache.holder.DatabaseHolder
import app.ui.dialog.viewmodel.ShelfStateHolder
import com.teltavik.reader.bookshelf.bean.BookShelfItem
import com.teltavik.reader.bookshelf.bean.BookShelfUpdateSortRequest
import com.teltavik.reader.bookshelf.bean.NovelInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The confirmed delete of the shelf's edit mode: the selected books leave the local shelf, the shelf
 * tab reads the local shelf again, and the books that stay are sent to the server as the new shelf.
 */
class DeleteBooksCallback(
    private val books: List<Any?>,
    private val selected: List<Any?>,
    private val fragment: StringDecoder,
) : () -> Unit {
    override fun invoke() {
        val kept = books.filter { book -> book is NovelInfo && selected.none { it === book } }
            .map { BookShelfItem((it as NovelInfo).bookId, it.isListenOrRead) }
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            val dao = DatabaseHolder.getDatabase().bookmarkDao
            for (book in selected) {
                dao.deleteByBookId((book as NovelInfo).bookId)
            }
            ShelfStateHolder.get(AppUtils.getApp()).reloadEvent().postValue(true)
        }
        fragment.baseViewModel()?.updateSort(BookShelfUpdateSortRequest(kept.toTypedArray()))
    }
}
