package app.core.common.ext

import android.view.View
import android.widget.EditText
import androidx.annotation.StringRes
import app.bridge.core.util.AppUtils
import app.bridge.core.util.ViewUtils

/** Kotlin forms of the app's view and text helpers (ViewUtils, AppUtils). */

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.expandTouchArea(extraPx: Int) = ViewUtils.expandTouchArea(this, extraPx)

fun View.setDebouncedClickListener(interval: Long = 400, listener: (View) -> Unit) =
    ViewUtils.setDebouncedClickListener(this, interval, listener)

fun EditText.hideKeyboard() = AppUtils.hideKeyboard(this)

fun String.isPhoneNumber(): Boolean = AppUtils.isPhoneNumber(this)

fun String.maskSensitive(): String? = AppUtils.maskSensitive(this)

fun stringOf(@StringRes resId: Int): String = AppUtils.getString(resId)

fun showToast(@StringRes resId: Int) = AppUtils.showToast(AppUtils.getString(resId))
