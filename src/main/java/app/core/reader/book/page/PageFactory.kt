package app.core.reader.book.page

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.TypedValue
import app.core.reader.book.ReadBookManager
import app.ui.dialog.prefetch.AppStrings

/**
 * Lays a chapter's text into pages that fit the page view and draws the current one: the chapter
 * title over the first page, the text line by line, and the page number at the foot.
 */
class PageFactory(private val context: Context) {

    /** The text in the size chosen in the reader settings. */
    val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textSize = sp(AppStrings.INSTANCE.getBaseUrl().toFloat())
    }

    private val titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#222222")
        textSize = textPaint.textSize + sp(4f)
        isFakeBoldText = true
    }

    private val tipPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#888888")
        textSize = sp(12f)
    }

    private var title = ""
    private var content = ""
    private var width = 0
    private var height = 0

    /** The lines of each page; the first page starts with the title's lines. */
    private val pages = ArrayList<List<Line>>()

    var pageIndex = 0
        private set

    /** Shown in place of the text when the chapter could not be loaded. */
    var errorTip: String? = null

    val pageCount: Int
        get() = pages.size

    private class Line(val text: String, val isTitle: Boolean)

    fun setChapter(title: String, content: String, pageIndex: Int, atEnd: Boolean) {
        this.title = title
        this.content = content
        layout()
        this.pageIndex = if (atEnd) pages.size - 1 else pageIndex.coerceIn(0, (pages.size - 1).coerceAtLeast(0))
        ReadBookManager.onPageChanged(this.pageIndex)
    }

    fun setSize(width: Int, height: Int) {
        if (width == this.width && height == this.height) {
            return
        }
        this.width = width
        this.height = height
        val progress = if (pages.isEmpty()) 0f else pageIndex.toFloat() / pages.size
        layout()
        pageIndex = (progress * pages.size).toInt().coerceIn(0, (pages.size - 1).coerceAtLeast(0))
        ReadBookManager.onPageChanged(pageIndex)
    }

    /** The text on the current page, line by line. */
    fun curPageText(): String = pages.getOrNull(pageIndex)?.joinToString("\n") { it.text } ?: ""

    fun hasNext(): Boolean = pageIndex + 1 < pages.size

    fun hasPrev(): Boolean = pageIndex > 0

    fun moveToNext(): Boolean {
        if (!hasNext()) {
            return false
        }
        pageIndex++
        ReadBookManager.onPageChanged(pageIndex)
        return true
    }

    fun moveToPrev(): Boolean {
        if (!hasPrev()) {
            return false
        }
        pageIndex--
        ReadBookManager.onPageChanged(pageIndex)
        return true
    }

    /** Lays the text out again, after the text style changed. */
    fun relayout() {
        layout()
        pageIndex = pageIndex.coerceIn(0, (pages.size - 1).coerceAtLeast(0))
    }

    private fun padding(): Float = dp(20f)

    private fun layout() {
        pages.clear()
        val metrics = context.resources.displayMetrics
        val w = (if (width > 0) width else metrics.widthPixels) - 2 * padding()
        val h = (if (height > 0) height else metrics.heightPixels) - 2 * padding() - dp(40f)
        val lines = ArrayList<Line>()
        breakLines(title, titlePaint, w).forEach { lines.add(Line(it, true)) }
        content.split('\n').map { it.trim() }.filter { it.isNotEmpty() }.forEach { paragraph ->
            breakLines("\u3000\u3000" + paragraph, textPaint, w).forEach { lines.add(Line(it, false)) }
        }
        var page = ArrayList<Line>()
        var used = 0f
        for (line in lines) {
            val lineHeight = lineHeight(line)
            if (page.isNotEmpty() && used + lineHeight > h) {
                pages.add(page)
                page = ArrayList()
                used = 0f
            }
            page.add(line)
            used += lineHeight
        }
        if (page.isNotEmpty() || pages.isEmpty()) {
            pages.add(page)
        }
    }

    private fun breakLines(text: String, paint: TextPaint, width: Float): List<String> {
        val lines = ArrayList<String>()
        var start = 0
        while (start < text.length) {
            val count = paint.breakText(text, start, text.length, true, width, null).coerceAtLeast(1)
            lines.add(text.substring(start, start + count))
            start += count
        }
        return lines
    }

    /** Line heights follow the text size (the font's own spacing is about 1.2 times it). */
    private fun lineHeight(line: Line): Float =
        if (line.isTitle) titlePaint.textSize * 1.9f else textPaint.textSize * 1.8f

    fun draw(canvas: Canvas, viewWidth: Int, viewHeight: Int) {
        val left = padding()
        var y = padding() + dp(20f)
        val tip = errorTip
        if (tip != null) {
            canvas.drawText(tip, left, y + textPaint.textSize, textPaint)
            return
        }
        canvas.drawText(title, left, y - dp(6f), tipPaint)
        for (line in pages.getOrNull(pageIndex) ?: emptyList()) {
            val paint = if (line.isTitle) titlePaint else textPaint
            y += lineHeight(line)
            canvas.drawText(line.text, left, y - paint.descent(), paint)
        }
        if (pages.isNotEmpty()) {
            val footer = "${pageIndex + 1}/${pages.size}"
            canvas.drawText(footer, viewWidth - padding() - tipPaint.measureText(footer), viewHeight - padding() / 2, tipPaint)
        }
    }

    fun updateTextColor(color: Int) {
        textPaint.color = color
        titlePaint.color = color
    }

    /** The colour of the chapter's name over the text and of the page number under it. */
    fun updateTipColor(color: Int) {
        tipPaint.color = color
    }

    /** The text size in sp, as the reader settings keep it; the title stays a little larger. */
    fun updateTextSize(size: Int) {
        textPaint.textSize = sp(size.toFloat())
        titlePaint.textSize = textPaint.textSize + sp(4f)
    }

    private fun sp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.resources.displayMetrics)

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics)
}
