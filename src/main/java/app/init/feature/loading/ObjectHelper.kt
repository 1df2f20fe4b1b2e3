package app.init.feature.loading

import android.app.Activity
import app.core.main.view.dialog.LoadingDialog

/** The spinner over the screen while the page opener (CoroutineIntrinsics.launchWithParams) readies a page: one at a time. */
object ObjectHelper {
    private var dialog: LoadingDialog? = null

    fun showLoading(activity: Activity) {
        hideLoading()
        dialog = LoadingDialog(activity).also { it.show() }
    }

    fun hideLoading() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
