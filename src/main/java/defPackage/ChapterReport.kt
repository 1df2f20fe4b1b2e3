package defPackage

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.bridge.core.util.AppUtils
import app.monitor.lifecycle.report.FragmentDialogs
import com.teltavik.fread.R

/** Reports an error in a chapter: the reader picks what is wrong, and the report goes to the usage events. */
object ChapterReport {
    fun show(activity: Activity, bookId: String, chapterId: Int) {
        val reasons = activity.resources.getStringArray(R.array.reader_report_reasons)
        AlertDialog.Builder(activity)
            .setTitle(R.string.reader_report)
            .setItems(reasons) { _, which ->
                FragmentDialogs.report("chapter_report", reasons[which], "", "", bookId, "", chapterId.toString(), 0L)
                AppUtils.showToast(activity.getString(R.string.reader_report_done))
            }
            .show()
    }
}
