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
import app.ui.dialog.prefetch.AppStrings
import defPackage.BatteryTextView
import defPackage.ReadSettingView
import app.bridge.core.util.CacheLoader
import android.view.Gravity

/**
 * The reader's page: shows the page engine's current page and turns it on a tap at the left or
 * right third, or on a swipe, in the page-turn style of the reader settings; a tap in the middle
 * opens the menu.
 */
class PageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val pageFactory = PageFactory(context)

    /** The view that draws the current page. */
    val curPage = ContentView(context)

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    /** The battery level at the page's foot, drawn as a battery. */
    val batteryView = BatteryTextView(context, null).apply {
        textSize = 11f
        setBattery(true)
    }

    init {
        addView(curPage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(batteryView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.START).apply {
            leftMargin = CacheLoader.dpToPx(16)
            bottomMargin = CacheLoader.dpToPx(4)
        })
        updateBackground()
        updateTextStyle()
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

    /** The background chosen in the reader settings. */
    fun updateBackground() {
        setBackgroundResource(AppStrings.INSTANCE.getRefreshDrawable())
    }

    /** The text size and colours chosen in the reader settings; the chapter is laid out again. */
    fun updateTextStyle() {
        pageFactory.updateTextSize(AppStrings.INSTANCE.getBaseUrl())
        pageFactory.updateTextColor(ContextCompat.getColor(context, AppStrings.INSTANCE.getRefreshTextColor()))
        pageFactory.updateTipColor(ContextCompat.getColor(context, AppStrings.INSTANCE.getUnknownErrorColor()))
        batteryView.setColor(ContextCompat.getColor(context, AppStrings.INSTANCE.getUnknownErrorColor()))
        pageFactory.relayout()
    }

    fun updateHeaderFooter() {
        curPage.refresh()
    }

    fun updateBattery() {
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        batteryView.setLevel(battery?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1, null)
    }

    fun refreshPage(animate: Boolean) {
        pageFactory.relayout()
        curPage.refresh()
    }

    fun skipToChapter(index: Int, fromStart: Boolean) {
        ReadBookManager.skipToChapter(index, fromStart)
    }

    /** Whether a turned page is still sliding in. */
    fun isAnimating(): Boolean = curPage.translationX != 0f

    /** The page-turn style of the reader settings: the new page slides in from the side it comes from, or shows at once. */
    private fun showTurned(forward: Boolean) {
        curPage.animate().cancel()
        if (AppStrings.INSTANCE.getSuccessCode() == ReadSettingView.TURN_SLIDE && width > 0) {
            curPage.translationX = if (forward) width.toFloat() else -width.toFloat()
            curPage.animate().translationX(0f).setDuration(200L).start()
        } else {
            curPage.translationX = 0f
        }
        curPage.refresh()
    }

    fun nextPage() {
        if (host?.isPageLocked() == true) {
            return
        }
        if (pageFactory.moveToNext()) {
            showTurned(true)
        } else {
            ReadBookManager.moveToNextChapter()
        }
    }

    fun prevPage() {
        if (host?.isPageLocked() == true) {
            return
        }
        if (pageFactory.moveToPrev()) {
            showTurned(false)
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

    /** Draws the page engine's current page. */
    inner class ContentView(context: Context) : View(context) {
        fun refresh() {
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            pageFactory.draw(canvas, width, height)
        }
    }
}
