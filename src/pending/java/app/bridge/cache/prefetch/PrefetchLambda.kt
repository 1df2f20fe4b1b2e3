/*
 * Loads the stored record for page p under the current entry's URL, then asks RefreshObservable to
 * store it with its resolved link, fetch the page again, or finish the page, depending on what it
 * finds.
 */
package app.bridge.cache.prefetch

import android.util.Log
import app.ui.dialog.ByteTextHelper
import app.cache.holder.DatabaseHolder
import app.bridge.core.util.DebugConfig

private suspend fun PrefetchLambda( p: Int, h: Boolean, n: Boolean, progressCallback:()->Unit) {
    val db = DatabaseHolder.get().database()
    val u = RefreshObservable.currentEntry()?.url() ?: ""
    var r = db.load(u, p)
    // A record with a resolved link is stored, one without is fetched again; no record finishes the page
    if (r != null) {
        val link = RecordResolver.resolve(r)
        if (link != null) {
            if (DebugConfig.isDebug()) {
                Log.i(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + p)
            }
            // progressCallback is called only from inside store, so the refetch and finish paths
            // never report progress from here.
            RefreshObservable.store(r, link, n, h, {
                progressCallback()
            })
        } else {
            RefreshObservable.fetchPage( RefreshObservable.pageKey(),r, h)
        }
    } else {
        RefreshObservable.finish(p)
    }
}
