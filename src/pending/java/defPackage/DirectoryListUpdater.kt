package defPackage

import app.ui.base.RecyclerHolders
import com.teltavik.fread.R
import kotlin.collections.toMutableList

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
            if (target != null) target.setItems(if (source != null) source.toMutableList() else source)
        }
    }
}
