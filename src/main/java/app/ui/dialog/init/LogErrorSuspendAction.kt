package app.ui.dialog.init

import android.util.Log
import app.ui.dialog.ByteTextHelper
import app.bridge.core.util.LogConfig

// The exception is ignored; only a fixed message is logged when logging is enabled.
fun logErrorSuspendAction(): suspend (Exception) -> Unit = {
    if (LogConfig.enabled) {
        Log.e(
            ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
            ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
            null
        )
    }
}
