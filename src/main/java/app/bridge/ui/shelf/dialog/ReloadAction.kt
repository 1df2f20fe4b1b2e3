/*
 * Drops the given novels from a fragment's shelf list, refreshes that fragment, then deletes each
 * novel's bookmarks through AppUtils.launchIo and saves. The list change and UI update run on the
 * calling thread before the background block is launched.
 */
package app.bridge.ui.shelf.dialog

import android.util.Log
import app.bridge.core.util.AppUtils
import app.bridge.core.util.LogConfig as DebugConfig
import app.cache.holder.DatabaseHolder
import app.ui.dialog.bookshelf.dialog.ShelfFragment
import com.teltavik.reader.bookshelf.bean.NovelInfo
import app.ui.dialog.ByteTextHelper

class ReloadAction(
    private val allItems: MutableList<Any>,
    private val toRemove: List<NovelInfo>,
    private val owner: ShelfFragment
) : Function0<Unit> {
    override fun invoke() {
        var isDebug = DebugConfig.isDebug()
        if (isDebug) Log.i(
            ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
            ByteTextHelper.toText(byteArrayOf(), byteArrayOf())
        )

        // removeAll drops every entry equal to any listed novel, duplicates included.
        allItems.removeAll(toRemove)
        // An emptied shelf ends loading and posts an empty list instead of notifying the adapter.
        if (allItems.isEmpty()) {
            owner.setLoading(false)
            owner.getCacheHolder()?.successCode?.postValue(emptyList())
        } else {
            owner.getAdapter()?.notifyDataSetChanged()
        }

        // Handle each removed book in the background, then save
        AppUtils.launchIo {
            for (novel in toRemove) {
                val dbg = DebugConfig.isDebug()
                if (dbg) Log.i(
                    ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
                    ByteTextHelper.toText(byteArrayOf(), byteArrayOf()) + novel.bookId
                )
                DatabaseHolder.getDatabase().bookmarkDao.deleteByBookId(novel.bookId)
            }
            // Called only after the loop has issued every delete.
            owner.saveAll()
        }
    }
}
