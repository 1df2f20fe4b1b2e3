package app.core.reader.book.page

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.os.BatteryManager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.core.reader.book.PageHost
import app.core.reader.book.ReadBookManager
import com.teltavik.fread.R

/**
 * The reader's page: shows the page engine's current page and turns it on a tap at the left or
 * right third, or on a swipe; a tap in the middle opens the menu.
 */
class PageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val pageFactory = PageFactory(context)

    /** The view that draws the current page. */
    val curPage = ContentView(context)

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    init {
        addView(curPage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        updateBackground()
    }

    private val host: PageHost?
        get() = context as? PageHost

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        pageFactory.setSize(w, h)
    }

    fun redraw() {
        curPage.refresh()
    }

    fun updateBackground() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.reader_page_background))
    }

    fun updateTextStyle() {
        pageFactory.updateTextColor(ContextCompat.getColor(context, R.color.reader_page_text))
        pageFactory.relayout()
    }

    fun updateHeaderFooter() {
        curPage.refresh()
    }

    fun updateBattery() {
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        curPage.batteryLevel = battery?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        curPage.refresh()
    }

    fun refreshPage(animate: Boolean) {
        pageFactory.relayout()
        curPage.refresh()
    }

    fun skipToChapter(index: Int, fromStart: Boolean) {
        ReadBookManager.skipToChapter(index, fromStart)
    }

    /** Pages turn at once, without an animation. */
    fun isAnimating(): Boolean = false

    fun nextPage() {
        if (host?.isPageLocked() == true) {
            return
        }
        if (pageFactory.moveToNext()) {
            curPage.refresh()
        } else {
            ReadBookManager.moveToNextChapter()
        }
    }

    fun prevPage() {
        if (host?.isPageLocked() == true) {
            return
        }
        if (pageFactory.moveToPrev()) {
            curPage.refresh()
        } else {
            ReadBookManager.moveToPrevChapter()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                val dx = event.x - downX
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.y - downY)) {
                    if (dx < 0) nextPage() else prevPage()
                } else if (event.x < width / 3f) {
                    prevPage()
                } else if (event.x > width * 2 / 3f) {
                    nextPage()
                } else {
                    host?.showMenu()
                }
            }
        }
        return true
    }

    /** Draws the page engine's current page, with the battery level at the foot. */
    inner class ContentView(context: Context) : View(context) {
        var batteryLevel = -1

        fun refresh() {
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            pageFactory.draw(canvas, width, height, batteryLevel)
        }
    }
}
