package app.core.reader.viewmodel

import android.app.Activity
import android.app.Application
import app.cache.holder.DatabaseHolder
import app.cache.holder.app.holder.AppEnv
import app.bridge.core.util.AppUtils
import app.ui.dialog.sync.db.ShelfStore
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.core.reader.book.ReadBookManager
import app.reader.core.init.ReadInitLoader
import app.reader.book.init.chapterLoadCoroutine
import app.reader.dialog.init.ReadTaskRewardLambda
import app.reader.init.tasks.fetchThirtyMinuteTask
import app.reader.settings.dialog.BaseViewModel
import com.teltavik.reader.read.model.CoinBean
import com.teltavik.reader.read.model.ReadInitModel

/** The reader screen's data: the book with its table of contents, the shelf, the reading task. */
class ReadViewModel(application: Application) : BaseViewModel(application) {

    private var loaded: Pair<AppEnv, ReadInitModel>? = null

    fun loadBook(
        activity: Activity,
        bookId: String,
        onFailed: () -> Unit,
        onSuccess: (Pair<AppEnv, ReadInitModel>) -> Unit,
        launchFlag: Boolean
    ) {
        launchRequest(
            { ReadInitLoader(bookId, launchFlag).load() },
            // The detail could not be had: the book's copy in Room is read instead, when there is one.
            onError = { e -> chapterLoadCoroutine(e, bookId, { pair -> loaded = pair; onSuccess(pair) }, onFailed) },
            onSuccess = { pair ->
                if (pair != null) {
                    loaded = pair
                    onSuccess(pair)
                }
            }
        )
    }

    fun isLoaded(): Boolean = loaded != null

    /** Opens the loaded book in the page engine, at the chapter last read. */
    fun onBookReady(activity: Activity) {
        val pair = loaded ?: return
        ReadBookManager.open(pair.first, pair.second)
    }

    fun isInShelf(): Boolean {
        val book = loaded?.first ?: return false
        return DatabaseHolder.getDatabase().bookmarkDao.findByBookIdAndListenOrRead(book.bookId, 1) != null
    }

    fun addToShelf(bookId: String) {
        val book = loaded?.first ?: return
        if (book.bookId == bookId) {
            val record = AppEnv.createDefault(book, 0, 0, 3, null)
            AppUtils.launchIo { suspendCoroutineUninterceptedOrReturn<Unit> { ShelfStore.syncBook(record, true, it) } }
        }
    }

    /** The once-a-day prompt: no dialog for it stands in the tree, so nothing shows and the day is not marked. */
    fun showDailyPrompt(expired: Boolean, onShown: () -> Unit) {
    }

    fun queryReadTask(callback: (CoinBean.ReadTaskThirtyMinuteData) -> Unit) {
        launchRequest({ fetchThirtyMinuteTask() }, onSuccess = { data ->
            if (data != null) {
                ReadTaskRewardLambda(callback)(data)
            }
        })
    }
}
