/*
 * A view click handler that ignores the clicked view and forwards each click to
 * LoginActions.onDialogClick with the held activity.
 */
package defPackage

import android.view.View
import feature.AppEnv.Codec.actions.LoginActions

class ClickCallbackInner(val activity: LoginActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick(view)
    }

    fun onClick(it: View) {
        LoginActions.onDialogClick(activity)
    }
}
