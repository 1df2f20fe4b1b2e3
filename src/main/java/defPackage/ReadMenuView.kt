package defPackage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.teltavik.fread.R

/**
 * The reader's menu over the page: a top bar (back, the book's title) and a bottom bar (contents,
 * report, share, comments). A tap on the page between the bars closes it.
 */
class ReadMenuView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** What the menu asks of the reader screen. */
    interface Callback {
        fun close()

        fun hideMenu()

        fun openDirectory()

        fun openChapterReport()

        fun openBookShare()

        /** The book's comments (CommentListActivity). */
        fun openComments()

        fun onPageTouch(event: MotionEvent): Boolean
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.reader_menu, this, true)
        visibility = View.GONE
        findViewById<View>(R.id.reader_menu_middle)!!.setOnClickListener { dismiss() }
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun dismiss() {
        visibility = View.GONE
    }

    fun updateTheme() {
        val color = ContextCompat.getColor(context, R.color.reader_menu_background)
        findViewById<View>(R.id.reader_menu_top)!!.setBackgroundColor(color)
        findViewById<View>(R.id.reader_menu_bottom)!!.setBackgroundColor(color)
    }
}
