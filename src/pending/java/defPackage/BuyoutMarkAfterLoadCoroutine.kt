/*
 * Refreshes, then, only if the activity is alive and the loader holds true, flags each
 * DirItemModel in the list adapter as bought out, redraws the list and finishes the buyout.
 */
package defPackage

import app.base.common.refresh.RefreshManager
import app.base.ui.utils.isActivityAlive
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

fun CoroutineScope.BuyoutMarkAfterLoadCoroutine(
    activity: ReaderActivity,
    loader: Ref.ObjectRef<Boolean?>
) {
    RefreshManager.refresh()
    if (!isActivityAlive(activity)) return

    // Null and false both count as not bought out, so finishBuyout is skipped.
    val isCurrentBuyout = (loader.element == true)
    if (!isCurrentBuyout) return
    val adapter = ReaderActivity.getListAdapter(activity)

    if (adapter != null) {
        adapter.items()?.forEachIndexed { _, item ->
            when (item) {
                is com.teltavik.reader.read.model.DirItemModel -> {
                    item.setBookIsBuyout(true)
                }
            }
        }

        ReaderActivity.getBinding(activity).recyclerView.adapter = adapter
        // All rows are redrawn because the item changes are not reported one by one.
        adapter.notifyDataSetChanged()
    }
    // Still runs when the adapter is null, as long as the loader held true.
    ReaderActivity.finishBuyout(activity)
}
