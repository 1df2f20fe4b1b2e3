package app.core.common.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import app.bridge.core.util.AppUtils
import app.bridge.core.util.CacheLoader
import app.bridge.core.util.FileOpener
import app.bridge.core.util.LogConfig
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The listening screen's view and activity helpers, handed to the project's own (FileOpener, CacheLoader, AppUtils). */
fun View.visible() = FileOpener.show(this)

fun View.gone() = FileOpener.hide(this)

fun View.singleClick(block: (View) -> Unit) = FileOpener.setDebouncedClickListener(this, 500L, block)

fun View.throttleClick(block: (View) -> Unit) = FileOpener.setDebouncedClickListenerCompat(this, 1000L, block)

fun Activity.isAlive(): Boolean = CacheLoader.isActivityAlive(this)

fun isDebugMode(): Boolean = LogConfig.isDebug()

fun Dialog.isShowingSafe(): Boolean = CacheLoader.isDialogShowing(this)

fun launchOnMain(block: suspend CoroutineScope.() -> Unit): Job = AppUtils.launchMain(block)

fun ImageView.loadBlur(context: Context, placeholder: Int, url: String?, radius: Int) =
    FileOpener.loadBlurredImage(this, context, placeholder, url, radius)

fun AppCompatActivity.setLightStatusBar(light: Boolean) = AppUtils.setStatusBarLightMode(this, light)

fun statusBarHeight(): Int = FileOpener.getStatusBarHeight()

fun stringRes(@StringRes id: Int, vararg args: Any?): String = CacheLoader.getFormattedString(id, *args)

object ToastUtils {
    fun show(message: CharSequence?) = AppUtils.showToast(message)
}

object SpUtils {
    fun getString(key: String, defaultValue: String): String = SPUtils.getInstance().getString(key, defaultValue)
}
