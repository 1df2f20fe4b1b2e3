package app.novel.main.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * The book recommendation pop-up: the book's review. The app's own (app.bridge.ui.dialog.AppContext,
 * with the cover and a button into the reader) needs ReaderActivity, FragmentDialogs (whose event
 * sink is the analytics), its binding app.bridge.ui.databinding.NovelRecommendViewModel and
 * ImageLoader.instance, which stand nowhere in the build yet.
 */
class RecommendDialog(val bookId: String, val cover: String, val review: String) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(review)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
