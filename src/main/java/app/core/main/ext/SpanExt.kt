package app.core.main.ext

import android.widget.TextView
import app.monitor.lifecycle.report.AppEnv
import app.monitor.lifecycle.report.AttributionInfo
import app.monitor.lifecycle.report.TextAppender

/** Appends text to the spans of [buildSpans]; a text with [onClick] is a link that runs it. */
class SpanScope(private val appender: TextAppender) {
    fun append(text: String, onClick: (() -> Unit)? = null) =
        appender.append(text, onClick?.let { click -> { span: AppEnv -> span.setClickListener(false) { click() } } })
}

/** Sets the text of this view from the spans that [block] appends (AttributionInfo.bind). */
fun TextView.buildSpans(block: SpanScope.() -> Unit) = AttributionInfo.bind(this) { SpanScope(it).block() }
