/*
 * Click handler, usable as a (View) -> Unit, that calls LoginCallback.togglePlayback and ignores
 * the clicked view.
 */
package defPackage

import android.view.View
import app.reader.common.player.common.LoginCallback

object ReaderActivity2Click2 : (View) -> Unit {
    override fun invoke(view: View) {
        onClick(view)
    }

    fun onClick(view: View) {
        LoginCallback.togglePlayback()
    }
}
