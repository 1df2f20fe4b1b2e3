package app.core.reader.book.guide

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.bridge.core.util.ReaderPrefsStore
import com.teltavik.fread.R

/** The first time the menu opens: where to tap to turn pages, shown over the screen until tapped. */
object ReadGuide {
    fun show(activity: Activity) {
        if (ReaderPrefsStore.putBoolean(ReaderPrefsStore.readStyleClickAreaGuideKey)) {
            return
        }
        ReaderPrefsStore.setBooleanPreference(ReaderPrefsStore.readStyleClickAreaGuideKey, true)
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val guide = TextView(activity).apply {
            setText(R.string.reader_guide)
            setTextColor(Color.WHITE)
            setBackgroundColor(0xAA000000.toInt())
            gravity = Gravity.CENTER
            textSize = 18f
        }
        guide.setOnClickListener { content.removeView(guide) }
        content.addView(guide, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }
}
