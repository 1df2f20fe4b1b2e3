/*
 * Resolves the fragment's MessageFormatter view model on demand, or null when the fragment is not
 * attached.
 */
package app.ui.dialog.apputils.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.reader.settings.init.MessageFormatter

internal class MessageViewModelProvider(
    val fragment: Fragment
) : () -> ViewModel? {
    override fun invoke(): ViewModel? {
        return if (!fragment.isAdded || fragment.isDetached) {
            null
        } else {
            // The store is scoped to the fragment, so repeated calls share one instance.
            ViewModelProvider(fragment)[MessageFormatter::class.java]
        }
    }
}
