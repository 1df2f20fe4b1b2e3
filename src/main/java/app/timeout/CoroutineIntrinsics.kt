package app.timeout

import kotlinx.coroutines.CoroutineScope

// Runs the block supplied by SUCCESS_CODE in the given scope.
class CoroutineIntrinsics(
    private val SUCCESS_CODE:()-> suspend CoroutineScope.() -> Any?
) {
    suspend fun run(scope: CoroutineScope) {
        // SUCCESS_CODE is called on every run to get the block, and the block's result is dropped.
        SUCCESS_CODE().invoke(scope)
    }
}
