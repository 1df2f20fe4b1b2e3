/*
 * Routes one action key, inside a coroutine, to a screen launch, a dialog or a home-tab switch,
 * using the bound object's context or activity. Branch keys are checked in order and the first one
 * equal to the action wins; an action matching none of them does nothing. Most branches simply
 * return when no context is attached, while the tab branch throws instead.
 */
package app.bridge.reader.settings.dialog

import defPackage.DetailActivity
import defPackage.EntryActivity
import defPackage.HomeActivity
import defPackage.ListActivity
import defPackage.TaskActivity
import app.bridge.core.util.AppUtils
import app.ui.dialog.ByteTextHelper
import app.bridge.reader.bridge.showDialog
import app.bridge.reader.env.AppEnv
import kotlinx.coroutines.CoroutineScope

class ActionDispatchLambda(
    private val action: String,
    private val fragment: CommentInputBinding
) : suspend (CoroutineScope) -> Unit {

    // Opens the screen or runs the step that belongs to the given action key
    override suspend fun invoke(scope: CoroutineScope) {
        when (action) {
            // Each key is rebuilt by ByteTextHelper when its branch is checked, and a key equal to
            // an earlier one would never be reached.
            ByteTextHelper.toText(byteArrayOf(), byteArrayOf()) -> {
                val context = fragment.context ?: return
                EntryActivity.start(context)
            }
            ByteTextHelper.toText(byteArrayOf(), byteArrayOf()) -> {
                val context = fragment.context ?: return
                showDialog(context, ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
                    ByteTextHelper.toText(byteArrayOf(), byteArrayOf()))
            }
            ByteTextHelper.toText(byteArrayOf(), byteArrayOf()) -> {
                val context = fragment.context ?: return
                ListActivity.start(context)
            }
            ByteTextHelper.toText(byteArrayOf(), byteArrayOf()) -> {
                // Unlike the other branches, a missing activity here is an error rather than a
                // skip, and the cast throws ClassCastException if the host is not a HomeActivity.
                val activity = fragment.activity ?: throw NullPointerException(
                    ByteTextHelper.toText(byteArrayOf(), byteArrayOf())
                )
                (activity as HomeActivity).selectTab(0)
            }
            ByteTextHelper.toText(byteArrayOf(), byteArrayOf()) -> {
                val context = fragment.context ?: return
                DetailActivity.start(context)
            }
            ByteTextHelper.toText(byteArrayOf(), byteArrayOf()) -> {
                // On a first launch the work goes to ActionLaunchLambda through AppUtils.launchIo,
                // so no context is needed; otherwise TaskActivity opens directly.
                if (AppEnv.isFirstLaunch()) {
                    AppUtils.launchIo(ActionLaunchLambda(fragment))
                } else {
                    val context = fragment.context ?: return
                    TaskActivity.start(context)
                }
            }
        }
    }
}
