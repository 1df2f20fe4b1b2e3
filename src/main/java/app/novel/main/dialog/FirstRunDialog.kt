package app.novel.main.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.bridge.core.util.ReaderPrefsStore
import com.teltavik.fread.R

/**
 * The first-run tip of the main screen (the youth-mode tip). app.key.TipDialog is the app's own
 * (its base dialog and binding are not in the build yet); like it, closing records
 * show_young_tip and then runs the callback.
 */
class FirstRunDialog : DialogFragment() {
    private var onFinish: (() -> Unit)? = null

    fun setOnFinish(block: () -> Unit) {
        onFinish = block
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.main_first_run_message)
            .setPositiveButton(R.string.main_first_run_ok, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        ReaderPrefsStore.setBooleanPreference(ReaderPrefsStore.showYoungTipKey, true)
        onFinish?.invoke()
    }
}
