/*
 * Reports a failure by showing a short toast with a fixed formatted string resource.
 */
package app.reader.dialog.init

import app.bridge.core.util.AppUtils
import app.bridge.core.util.CacheLoader.getFormattedString
import com.teltavik.fread.R

/**
 * 错误处理 Lambda，出错时弹出提示
 */
class ErrorHandlerLambda {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope, e: Throwable) {
        AppUtils.launchMain {
            // Uses the app-wide context, so no activity reference is needed.
            android.widget.Toast.makeText(
                AppUtils.app,
                getFormattedString(R.string.a2),
                android.widget.Toast.LENGTH_SHORT
            ).show()
        }
    }
}
