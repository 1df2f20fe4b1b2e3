/*
 * Releases the prefetch cache returned by currentCache, and skips the call when that result is
 * null.
 */
package app.ui.dialog.app.prefetch

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.resultKtCollectorRelease() {
    val cch = PrefetchCache.currentCache()
    cch?.release()
}
