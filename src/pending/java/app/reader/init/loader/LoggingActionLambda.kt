package app.reader.init.loader

import android.util.Log
import app.ui.dialog.ByteTextHelper
import app.reader.init.cache.model.AppEnv
import app.reader.init.state.LoadState
import app.bridge.core.util.LogConfig
import kotlinx.coroutines.CoroutineScope

/**
 * Logs when enabled, loads the page for the pair's first entry, passes the
 * pair to the callback and then calls [LoadState.complete].
 */
class LoggingActionLambda(
    private val value1: CacheLoader,
    private val value2: Pair<*, *>,
    private val callback: ((Pair<*, *>) -> Unit)?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (LogConfig.enabled()) {
            Log.i(
                ByteTextHelper.toText(ByteArray(0), ByteArray(0)),
                ByteTextHelper.toText(ByteArray(0), ByteArray(0))
            )
        }
        CacheLoader.fetchPage(value1, value2.first as AppEnv)
        val result = value2
        callback?.invoke(result)
        LoadState.complete()
    }
}
