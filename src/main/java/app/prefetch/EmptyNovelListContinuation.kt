/*
 * Shows the given message as a short toast, using the application context from AppUtils.
 */
package app.prefetch

import android.widget.Toast
import app.bridge.core.util.AppUtils

internal suspend fun showEmptyNovelList(message: String) {
    Toast.makeText(AppUtils.getApp(), message, Toast.LENGTH_SHORT).show()
}
