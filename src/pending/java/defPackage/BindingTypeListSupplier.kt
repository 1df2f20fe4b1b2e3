/*
 * Supplies a fixed, ordered list of five BaseFragment instances through a parameterless function
 * object.
 */
package defPackage

import androidx.viewbinding.ViewBinding
import app.reader.settings.dialog.BaseFragment
import app.reader.settings.dialog.BaseViewModel
import app.feature.ui.adapter.load.RankFragment
import app.feature.ui.adapter.load.ActionCallback4
import app.feature.ui.adapter.load.DebugConfig
import app.feature.ui.adapter.load.MainTabFragment
import app.feature.ui.pages.ui.PageFragment

object BindingTypeListSupplier : Function0<List<BaseFragment<out ViewBinding, out BaseViewModel>>> {

    override fun invoke(): List<BaseFragment<out ViewBinding, out BaseViewModel>> {
        // Each call constructs new fragment instances in a new list, so callers never share
        // fragments between calls.
        return listOf(
            PageFragment(),
            DebugConfig(),
            ActionCallback4(),
            RankFragment(),
            MainTabFragment()
        )
    }
}
