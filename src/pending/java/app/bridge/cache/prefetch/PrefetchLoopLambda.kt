package app.bridge.cache.prefetch

import kotlin.math.min

internal suspend fun PrefetchLoopLambda() {
    val start = RefreshObservable.firstPage()
    val end = min(RefreshObservable.firstPage() + 2, RefreshObservable.lastPage())
    // Loads each page in range that is not loaded yet and whose count is below 3
    (start..end).forEach { p ->
        if (!RefreshObservable.loadedPages().contains(p) &&
            (RefreshObservable.pageCounts()[p] ?: 0) < 3) {
            RefreshObservable.loadPage(p)
        }
    }
}
