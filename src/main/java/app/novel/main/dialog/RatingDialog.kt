package app.novel.main.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.teltavik.fread.R

/** Asks the user to rate the app; "rate" opens the app's page in the store. */
class RatingDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.main_rating_message)
            .setPositiveButton(R.string.main_rating_rate) { _, _ -> openStore() }
            .setNegativeButton(R.string.main_rating_later, null)
            .create()

    private fun openStore() {
        val context = requireContext()
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
