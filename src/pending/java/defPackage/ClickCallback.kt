/*
 * A function object run on an AppEnv: invoke passes it to showProgress, which applies the c_ color
 * resource through baseUrl and then registers a ClickCallbackInner for the activity as its
 * errorBlock.
 */
package defPackage

import app.bridge.ui.dialog.AppEnv
import com.teltavik.fread.R

class ClickCallback(val activity: LoginActivity) : (AppEnv) -> Unit {
    override fun invoke(dialog: AppEnv) {
        showProgress(dialog)
    }

    fun showProgress(dialog: AppEnv) {
        dialog.baseUrl(R.color.c_)
        dialog.setClickListener(errorBlock = ClickCallbackInner(activity))
    }
}
