/*
 * Reached from BuyoutLoadCoroutine on the main dispatcher, it takes the same steps as
 * BuyoutMarkAfterLoadCoroutine.
 */
package defPackage

import app.base.common.refresh.RefreshManager
import app.base.ui.utils.isActivityAlive
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Reads the loader value set by BuyoutLoadCoroutine, so it must run after that value is stored.
 */
fun CoroutineScope.BuyoutMarkCoroutine(activity: ReaderActivity, loader: Ref.ObjectRef<Boolean?>): Unit {
    RefreshManager.refresh()
    // 检查Activity是否有效
    if (!isActivityAlive(activity)) return

    // 确定当前购买状态
    val isCurrentBuyout = (loader.element == true)
    // A null loader value, meaning no environment was saved, ends here too.
    if (!isCurrentBuyout) return

    // 获取适配器
    val adapter = ReaderActivity.getListAdapter(activity)
    // With no adapter, no items are changed, but the buyout is still finished below.
    if (adapter != null) {
        // 更新Items中的付费状态
        adapter.items()?.forEachIndexed { index, item ->
            when (item) {
                is com.teltavik.reader.read.model.DirItemModel -> {
                    // 更新目录项的付费状态
                    item.setBookIsBuyout(true)
                }
            }
        }

        // 更新UI
        ReaderActivity.getBinding(activity).recyclerView.adapter = adapter

        // Rows are not reported one by one, so the whole list is refreshed.
        adapter.notifyDataSetChanged()
    }

    // 完成购买流程
    ReaderActivity.finishBuyout(activity)
}
