/*
 * Shows a short toast on the application context with the string resolved from the given message
 * id.
 */
package app.reader.dialog.detail.load

import android.widget.Toast
import app.bridge.core.util.AppUtils
import app.bridge.core.util.CacheLoader.getFormattedString

/**
 * 显示提示消息的Toast
 */
internal fun showMessageToast(messageId: Int) {
    Toast.makeText(AppUtils.getApp(), getFormattedString(messageId), Toast.LENGTH_SHORT).show()
}
