package app.timeout

import kotlinx.coroutines.CoroutineScope

// Runs the block supplied by SUCCESS_CODE in the given scope with FAILURE_CODE as its argument.
class RefreshLoginFlow(
    private val SUCCESS_CODE: ()-> suspend CoroutineScope.(Any?) -> Any?,
    private val FAILURE_CODE: Any?
) {
    suspend fun run(scope: CoroutineScope) {
        // The block is fetched on every run and gets FAILURE_CODE; its result is dropped.
        SUCCESS_CODE().invoke(scope, FAILURE_CODE)
    }
}
