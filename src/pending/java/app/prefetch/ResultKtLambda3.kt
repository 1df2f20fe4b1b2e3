/*
 * Logs the value when DebugConfig is enabled, then passes it to refreshObservable as the count.
 */
package app.prefetch

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import app.base.util.DebugConfig
import app.ui.dialog.ByteTextHelper

suspend fun CoroutineScope.prefetchLog(value: Int, error: Throwable) {
    if (DebugConfig.enabled()) {
        Log.i(
            ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
            ByteTextHelper.toText(byteArrayOf(), byteArrayOf()) + value
        )
    }

    // The count is set whether or not logging ran.
    refreshObservable.setCount(value)
}
