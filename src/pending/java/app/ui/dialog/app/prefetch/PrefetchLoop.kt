package app.ui.dialog.app.prefetch

import kotlin.math.min

internal suspend fun prefetchLoop() {
    val first = tag.pageCount - min(5, 2)
    val last = tag.pageCount - 2
    for (i in last downTo first) {
        // Only pages not yet in keys whose count is still below 3
        if (i !in tag.keys && ((tag.counts[i] ?: 0) < 3))
            prefetchPage(tag, i)
    }
}
