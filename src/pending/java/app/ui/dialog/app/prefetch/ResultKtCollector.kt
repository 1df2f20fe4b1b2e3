/*
 * Clears the prefetch cache returned by currentCache, and does nothing when that result is null.
 */
package app.ui.dialog.app.prefetch

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.resultKtCollector() {
    val cch = PrefetchCache.currentCache()
    cch?.clear()
}
