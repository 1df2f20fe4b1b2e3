package app.reader.core.util.coroutine.task

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/** A block run in a view model's scope on the given context; its result is awaited from [result]. */
class AppContainer<T>(val result: Deferred<T?>) {
    companion object {
        fun <T> create(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> T?): AppContainer<T> =
            AppContainer(scope.async(context, block = block))
    }
}
