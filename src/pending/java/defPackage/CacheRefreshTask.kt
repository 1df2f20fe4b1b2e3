/*
 * Chooses a refresh path from the reader mode. Mode 1 goes straight ahead, and mode 2 goes ahead
 * only when the cached shelf book is the open book. Either path registers the activity with the
 * mode manager and stops if the current book has no id. It then launches a loader on the IO
 * dispatcher in the activity's lifecycle scope, passing it a new holder, the current book and the
 * activity. Mode 1 uses the buyout loader and mode 2 the matched-book loader. Any other mode does
 * nothing.
 */
package defPackage

import android.util.Log

import androidx.lifecycle.lifecycleScope

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.bridge.core.util.LogConfig
import app.reader.core.session.CurrentBookHolder
import app.reader.core.session.ReaderModeManager
import app.reader.core.shelf.cache.ShelfBookCache
import app.ui.dialog.ByteTextHelper

class CacheRefreshTask(private val activity: ReaderActivity) {
    suspend fun run() {
        if (ReaderModeManager.getMode() == 1) {
            if (LogConfig.isEnabled()) Log.i(
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
            )

            ReaderModeManager.register(activity)
            val bookId = CurrentBookHolder.getCurrentBook()?.getBookId() ?: ""
            if (bookId.isEmpty()) return
            val cacheCoordinator = CurrentBookHolder.getCurrentBook()
            // The holder's element starts as null; passing it to the loader lets the coroutine
            // read or set it.
            val buyoutLoader = Ref.ObjectRef<Boolean>()
            // The job is launched, not awaited, so run() returns before loading finishes; the
            // lifecycle scope cancels the job when the activity is destroyed.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                BuyoutLoadCoroutine(buyoutLoader, cacheCoordinator, activity).run()
            }
        } else if (ReaderModeManager.getMode() == 2) {
            // Only refresh when the cached shelf book is the book currently open
            val cachedBook = ShelfBookCache.getCachedBook()
            if (cachedBook != null) {
                val cachedBookId = cachedBook.getBookId()
                // A missing current book gives a null id, which equals only a cached id that is
                // also null; the next check then rejects that case.
                if (cachedBookId == CurrentBookHolder.getCurrentBook()?.getBookId()) {
                    if (!cachedBook.getBookId().isNullOrEmpty()) {
                        if (LogConfig.isEnabled()) Log.i(
                            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                            ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
                        )

                        ReaderModeManager.register(activity)
                        val bookId = CurrentBookHolder.getCurrentBook()?.getBookId() ?: ""
                        if (bookId.isEmpty()) return
                        val cacheCoordinator = CurrentBookHolder.getCurrentBook()
                        val buyoutLoader = Ref.ObjectRef<Boolean>()
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            MatchedBookLoadCoroutine(buyoutLoader, cacheCoordinator, activity).run()
                        }
                    }
                }
            }
        }
    }
}
