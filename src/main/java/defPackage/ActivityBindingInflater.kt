/*
 * Supplies the base activity with a function that inflates the countdown screen's view binding.
 */
package defPackage

import android.view.LayoutInflater
import app.ui.binding.ActivityCountdownBinding

object ActivityBindingInflater : (LayoutInflater) -> ActivityCountdownBinding {
    override fun invoke(inflater: LayoutInflater): ActivityCountdownBinding = ActivityCountdownBinding.inflate(inflater)
}
