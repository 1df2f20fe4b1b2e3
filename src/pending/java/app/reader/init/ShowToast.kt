/*
 * Shows a short toast, using the application context, with the text that ViewUtilsKt formats from
 * R.string.a3; the calling thread needs a Looper.
 */
package app.reader.init

import android.widget.Toast
import app.bridge.core.util.AppUtils
import app.bridge.core.util.ViewUtilsKt
import com.teltavik.fread.R

suspend fun showToast() {
    Toast.makeText(
        AppUtils.getApp(),
        ViewUtilsKt.getFormattedString(R.string.a3),
        Toast.LENGTH_SHORT
    ).show()
}
