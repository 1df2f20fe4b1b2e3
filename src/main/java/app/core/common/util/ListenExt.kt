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
import app.bridge.core.util.ViewUtils
import app.bridge.core.util.LogConfig
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The listening screen's view and activity helpers, handed to the project's own (ViewUtils, CacheLoader, AppUtils). */
fun View.visible() = ViewUtils.show(this)

fun View.gone() = ViewUtils.hide(this)

fun View.singleClick(block: (View) -> Unit) = ViewUtils.setDebouncedClickListener(this, 500L, block)

fun View.throttleClick(block: (View) -> Unit) = ViewUtils.setDebouncedClickListenerCompat(this, 1000L, block)

fun Activity.isAlive(): Boolean = CacheLoader.isActivityAlive(this)

fun isDebugMode(): Boolean = LogConfig.isDebug()

fun Dialog.isShowingSafe(): Boolean = CacheLoader.isDialogShowing(this)

fun launchOnMain(block: suspend CoroutineScope.() -> Unit): Job = AppUtils.launchMain(block)

fun ImageView.loadBlur(context: Context, placeholder: Int, url: String?, radius: Int) =
    ViewUtils.loadBlurredImage(this, context, placeholder, url, radius)

fun AppCompatActivity.setLightStatusBar(light: Boolean) = AppUtils.setStatusBarLightMode(this, light)

fun statusBarHeight(): Int = ViewUtils.getStatusBarHeight()

fun stringRes(@StringRes id: Int, vararg args: Any?): String = CacheLoader.getFormattedString(id, *args)

object ToastUtils {
    fun show(message: CharSequence?) = AppUtils.showToast(message)
}

object SpUtils {
    fun getString(key: String, defaultValue: String): String = SPUtils.getInstance().getString(key, defaultValue)
}
