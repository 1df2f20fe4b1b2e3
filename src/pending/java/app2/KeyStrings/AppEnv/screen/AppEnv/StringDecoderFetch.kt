package app2.KeyStrings.AppEnv.screen.AppEnv

import kotlinx.coroutines.CoroutineScope

// Coroutine block that runs fetchData on this page.
internal fun BookshelfPage.fetchDataTask(): suspend CoroutineScope.() -> Unit = {
    this@fetchDataTask.fetchData()
}
