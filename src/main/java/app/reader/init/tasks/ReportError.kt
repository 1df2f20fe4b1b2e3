/*
 * Writes one error-level log entry, with tag and message built by ByteTextHelper, only when
 * LogConfig reports logging enabled.
 */
package app.reader.init.tasks

import android.util.Log
import app.bridge.core.util.LogConfig
import app.ui.dialog.ByteTextHelper

/**
 * 出错时的处理：日志开关打开时输出一条错误日志（不附带异常对象）
 */
internal suspend fun reportError(e: Exception) {
    // Returning early here skips building the text.
    if (!LogConfig.isEnabled()) return
    Log.e(
        ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
        ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
        null
    )
}
