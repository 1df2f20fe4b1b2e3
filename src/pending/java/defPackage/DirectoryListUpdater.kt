package defPackage

import app.ui.base.RecyclerHolders
import com.teltavik.fread.R
import u8494u930cu8b64u8e5du5022u9315u7eef.u68b4u9ed6u84fau6525u8851u9144u6f4eu8223u8e12u69e3u9637.u8cc3u9047u56b7_2

/**
 * Resets the progress view of a catalog row and passes the adapter's current
 * items back to the adapter.
 */
class DirectoryListUpdater(private val viewModel: ReaderActivity) : (Any?, Any?) -> Unit {
    override operator fun invoke(holder: Any?, position: Any?) {
        refreshList(holder as RecyclerHolders.ViewHolder, (position as Number).toInt())
    }

    fun refreshList(holder: RecyclerHolders.ViewHolder, position: Int) {
        val view = holder.getView(R.id.cq) as DirectoryProgress?
        view?.reset()
        val adapter = ReaderActivity.adapterOf(viewModel)
        run {
            val source = if (adapter != null) adapter.getItems() else null
            val target = ReaderActivity.adapterOf(viewModel)
            if (target != null) target.setItems(if (source != null) u8cc3u9047u56b7_2.菡葴倵驽(source) else source)
        }
    }
}
