/*
 * Shows the message as a short toast, using the application context held by AppUtils.
 */
package app.prefetch

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import app.bridge.core.util.AppUtils

suspend fun CoroutineScope.prefetchToast(message: String) {
    Toast.makeText(AppUtils.app, message, Toast.LENGTH_SHORT).show()
}
