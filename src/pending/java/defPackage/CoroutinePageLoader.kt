package defPackage

import app.core.common.page.loader.PageLoader
import app.core.common.prefetch.PageReader
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the current page text and page index from [PageReader] and hands them to
 * [PageLoader]. A failed load is ignored.
 */
class CoroutinePageLoader {

    suspend fun prefetchInternal(scope: CoroutineScope) {
        // Retrieve the current page handle.
        val reader = PageReader.current
        val pageHandle = reader?.pageState()
        val pageText = pageHandle?.pageText()
        if (pageText == null) return

        // Resolve the page index and hand the content to the page loader.
        runCatching {
            val pageIndex = PageReader.current.pageIndex()
            PageLoader.loadPage(pageText, pageIndex)
        }
    }
}
