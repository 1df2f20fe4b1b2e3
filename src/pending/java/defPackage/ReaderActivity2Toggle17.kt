/*
 * Handles a click by calling bookIdExtra when LoginCallback.isLoggedIn is true and launcher
 * otherwise; the view is never read.
 */
package defPackage

import android.view.View
import app.reader.common.player.common.LoginCallback

object ReaderActivity2Toggle17 : (View) -> Unit {
    override fun invoke(view: View) {
        onToggleClick(view)
    }

    fun onToggleClick(view: View) {
        if (LoginCallback.isLoggedIn) {
            LoginCallback.bookIdExtra()
        } else {
            LoginCallback.launcher()
        }
    }
}
