package app.ui.dialog.apputils.dialog

import android.widget.Toast
import app.bridge.core.util.AppUtils
import app.bridge.core.util.CacheLoader.getFormattedString
import kotlinx.coroutines.CoroutineScope

// Coroutine block that shows the string resource given by the receiver as a short toast
internal fun Int.showToast(): suspend CoroutineScope.() -> Unit = {
    Toast.makeText(
        AppUtils.getApp(),
        getFormattedString(this@showToast),
        Toast.LENGTH_SHORT
    )
        .show()
}
