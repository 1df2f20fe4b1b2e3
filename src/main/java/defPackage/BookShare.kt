package defPackage

import android.app.Activity
import android.content.Intent
import app.core.reader.book.ReadBookManager
import com.teltavik.fread.R

/** Shares the book being read through the system's share sheet. */
object BookShare {
    fun show(activity: Activity, bookId: String, cover: String) {
        val title = ReadBookManager.book?.title ?: ""
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.reader_share_text, title, bookId, cover))
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.reader_share)))
    }
}
