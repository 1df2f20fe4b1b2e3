package app.bridge.core.util.coroutine.request

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * A request run as a coroutine, with blocks for its result and its failure, written from its callers
 * (the comment dialog, the store's tag page, the local file opener): the block runs on [context] (IO by default), the result and failure blocks on the
 * main thread. The blocks may be set after launch: the request starts at the main thread's next turn.
 */
class CoroutineRequest<T>(
    scope: CoroutineScope,
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T,
) {
    private var success: (suspend CoroutineScope.(T) -> Unit)? = null
    private var error: (suspend CoroutineScope.(Throwable) -> Unit)? = null

    val job: Job = scope.launch(Dispatchers.Main) {
        val result = try {
            withContext(context) { block() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            error?.invoke(this, e)
            return@launch
        }
        success?.invoke(this, result)
    }

    fun onSuccess(block: suspend CoroutineScope.(T) -> Unit): CoroutineRequest<T> {
        success = block
        return this
    }

    fun onError(block: suspend CoroutineScope.(Throwable) -> Unit): CoroutineRequest<T> {
        error = block
        return this
    }

    fun onFailure(block: (Throwable) -> Unit): CoroutineRequest<T> = onError { block(it) }

    companion object {
        /** A block run on the IO dispatcher. */
        fun <T> async(block: suspend CoroutineScope.() -> T): CoroutineRequest<T> =
            CoroutineRequest(GlobalScope, Dispatchers.IO, block)

        /** The form in which Java callers pass async's defaults (as launch's). */
        fun <T> `async$default`(
            companion: Companion, scope: CoroutineScope?, context: CoroutineContext?,
            block: suspend CoroutineScope.() -> T, mask: Int, marker: Any?,
        ): CoroutineRequest<T> = `launch$default`(companion, scope, context, block, mask, marker)

        /** The form in which Java callers pass launch's defaults (mask 1: scope, mask 2: context). */
        fun <T> `launch$default`(
            companion: Companion, scope: CoroutineScope?, context: CoroutineContext?,
            block: suspend CoroutineScope.() -> T, mask: Int, marker: Any?,
        ): CoroutineRequest<T> = CoroutineRequest(
            if (mask and 1 != 0 || scope == null) GlobalScope else scope,
            if (mask and 2 != 0 || context == null) Dispatchers.IO else context,
            block,
        )

        /** Java callers' form of onSuccess (the context argument, mask 1, is not used). */
        @JvmStatic
        fun <T> `onSuccess$default`(
            request: CoroutineRequest<T>, context: CoroutineContext?,
            block: suspend CoroutineScope.(T) -> Unit, mask: Int, marker: Any?,
        ): CoroutineRequest<T> = request.onSuccess(block)

        /** Java callers' form of onError (the context argument, mask 1, is not used). */
        @JvmStatic
        fun <T> `onError$default`(
            request: CoroutineRequest<T>, context: CoroutineContext?,
            block: suspend CoroutineScope.(Throwable) -> Unit, mask: Int, marker: Any?,
        ): CoroutineRequest<T> = request.onError(block)
    }
}
