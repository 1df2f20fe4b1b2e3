package app.ui.dialog.bookshelf.dialog

import app.ui.binding.BookViewHolderFactory
import com.drake.brv.BindingAdapter
import com.teltavik.fread.R

/** Makes the views of a new shelf item once; BookItemBinder fills them for each book. */
object BookItemCreator : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewType: Int) {
        if (viewType == R.layout.cd) {
            holder.itemView.tag = BookViewHolderFactory.bind(holder.itemView)
        }
    }
}
