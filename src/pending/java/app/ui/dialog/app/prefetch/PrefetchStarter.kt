/*
 * Launches two sibling coroutines in the receiver scope and returns only the prefetch loop's job.
 */
package app.ui.dialog.app.prefetch

import app.bridge.cache.prefetch.PrefetchLoopLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun CoroutineScope.startPrefetch(): Job {
    launch {
        PrefetchLoopLambda()
    }
    val prefetchLoopJob: Job = launch {
        prefetchLoop()
    }
    // Cancelling this job stops only prefetchLoop; the first coroutine remains owned by the scope.
    return prefetchLoopJob
}
