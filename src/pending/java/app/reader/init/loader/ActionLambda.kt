/*
 * Wraps an optional action as a suspending function of a coroutine scope that ends by marking
 * loading complete.
 */
package app.reader.init.loader

import app.reader.init.state.LoadState
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the optional action, then calls [LoadState.complete].
 */
class ActionLambda(
    private val action: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        action?.invoke()
        // Not reached if the action throws.
        LoadState.complete()
    }
}
