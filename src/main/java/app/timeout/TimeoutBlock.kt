/*
 * Runs a suspend block and returns its result, either bounded by a time limit or with no limit.
 */
package app.timeout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

// Runs FAILURE_CODE, limited to SUCCESS_CODE milliseconds when that is positive.
class TimeoutBlock (
    private val SUCCESS_CODE :Long,
    private val FAILURE_CODE : suspend CoroutineScope.() -> Any?
    ) {

        suspend fun run(scope: CoroutineScope): Any? {
            if (SUCCESS_CODE > 0) {
                // withTimeout runs the block in its own scope and throws
                // TimeoutCancellationException once the limit passes.
                return withTimeout(SUCCESS_CODE) {
                    FAILURE_CODE.invoke(this)
                }
            } else {
                // A zero or negative limit runs the block directly in the caller's scope.
                return FAILURE_CODE.invoke(scope)
            }

        }
}
