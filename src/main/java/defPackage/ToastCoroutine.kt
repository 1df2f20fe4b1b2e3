/*
 * Shows a short toast with the string formatted from messageRes, using the application context
 * from AppUtils.
 */
package defPackage

import android.widget.Toast
import app.bridge.core.util.AppUtils
import app.bridge.core.util.CacheLoader.getFormattedString

public suspend fun ToastCoroutine(messageRes: Int) {
    Toast.makeText(AppUtils.getApp(), getFormattedString(messageRes), Toast.LENGTH_SHORT).show()
}
