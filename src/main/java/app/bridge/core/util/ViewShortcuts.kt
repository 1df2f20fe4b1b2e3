package app.bridge.core.util

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** Kotlin shorthands over AppUtils and the debounced clicks of CacheLoader and ViewUtils. */
val app: Application
    get() = AppUtils.app

fun getStringRes(resId: Int): String = app.getString(resId)

/** Runs the block on the main thread: at once when called there, else posted to it. */
fun runOnMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}

fun AppCompatActivity.setStatusBarLightMode(isDarkMode: Boolean) = AppUtils.setStatusBarLightMode(this, isDarkMode)

/** A click with CacheLoader's default throttle. */
fun View.onDebounceClick(listener: (View) -> Unit) =
    CacheLoader.setDebouncedClickListenerDefault(this, listener, 0, 2, null)

/** A click with ViewUtils's default interval. */
fun View.click(listener: (View) -> Unit) =
    ViewUtils.setDebouncedClickListenerDefaults(this, 0, listener, 1, null)
