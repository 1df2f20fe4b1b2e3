/*
 * Sends every view click to the login callback's purchase flow, whichever view was clicked.
 */
package defPackage

import android.view.View
import app.ui.dialog.settings.login.LoginCallback

object ViewClickAction : (View) -> Unit {

    override fun invoke(view: View) {
        onViewClick(view)
    }

    fun onViewClick(view: View) {
        LoginCallback.purchaseGoods()
    }
}
