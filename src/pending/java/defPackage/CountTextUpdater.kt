/*
 * Renders a success count and a failure count into the current binding's count text, with both
 * numbers highlighted in red. Invoked as a two-Int function, it hands off to updateCountText,
 * which formats both values into one string. If the activity has no current binding, nothing is
 * shown.
 */
package defPackage

import android.graphics.Color
import app.ui.core.util.getFormattedString
import app.ui.dialog.text.style.CoroutineIntrinsics
import com.teltavik.fread.R

class CountTextUpdater(private val activity: ReaderActivity2) : (Int, Int) -> Unit {

    override fun invoke(successCount: Int, failCount: Int) {
        updateCountText(successCount, failCount)
    }

    // 数值为 -1 时显示占位文本
    fun updateCountText(successCount: Int, failCount: Int) {
        val successText = if (successCount == -1) {
            getFormattedString(R.string.kl)
        } else {
            successCount.toString()
        }
        val failText = if (failCount == -1) {
            getFormattedString(R.string.kl)
        } else {
            failCount.toString()
        }

        val binding = activity.currentBinding
        // Each count is passed to highlight as the exact text inserted into the format string, so
        // that highlight can find it and colour it.
        binding?.countText?.setText(
            CoroutineIntrinsics.highlight(
                getFormattedString(R.string.m1, successText, failText),
                successText,
                failText,
                Color.RED,
                Color.RED
            )
        )
    }
}
