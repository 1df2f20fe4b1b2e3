package app.core.feature.viewmodel

import android.app.Activity
import android.app.Application
import app.cache.holder.DatabaseHolder
import app.ui.dialog.sync.db.ShelfStore
import app.core.feature.model.book.AudioBook
import app.core.feature.player.service.PlayerManager
import app.reader.core.init.ReadInitLoader
import app.reader.settings.dialog.BaseViewModel
import com.teltavik.reader.read.model.ReadInitModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The listening screen's data: the book with its chapters and their audio, and the shelf. */
class ListenViewModel(application: Application) : BaseViewModel(application) {

    private var inShelf: Boolean? = null

    fun loadBook(activity: Activity, bookId: String, onFailed: () -> Unit, onLoaded: (Pair<AudioBook, ReadInitModel>) -> Unit) {
        launchRequest({
            val (book, model) = ReadInitLoader(bookId, false).load()
            model.dirItems.firstOrNull()?.let { item ->
                item.voiceList = PlayerManager.fetchChapterAudio(bookId, item.chapterId)
            }
            Pair(AudioBook(book.bookId ?: bookId, book.title ?: "", book.author ?: "", book.coverUrl, model.dirItems.size), model)
        }, onError = { onFailed() }, onSuccess = { pair -> if (pair != null) onLoaded(pair) })
    }

    /** The first call reports whether the book is on the shelf; later calls put it there. */
    fun syncBookshelf(bookId: String, callback: (Boolean) -> Unit) {
        val known = inShelf
        launchRequest({
            withContext(Dispatchers.IO) {
                val db = DatabaseHolder.getDatabase()
                val book = db.bookDao.findByBookId(bookId)
                val listenOrRead = book?.toDecoder(0, 2)?.isListenOrRead ?: 2
                var has = db.bookmarkDao.findByBookIdAndListenOrRead(bookId, listenOrRead) != null
                if (known != null && !has && book != null) {
                    suspendCoroutineUninterceptedOrReturn<Unit> { ShelfStore.syncBook(book.toDecoder(0, 2), true, it) }
                    has = true
                }
                has
            }
        }, onSuccess = { has ->
            if (has != null) {
                inShelf = has
                callback(has)
            }
        })
    }
}
