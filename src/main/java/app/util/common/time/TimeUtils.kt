package app.util.common.time

import app.bridge.core.util.AppUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as text and back, and whether a time falls on today. */
object TimeUtils {
    fun isToday(millis: Long): Boolean = AppUtils.isSameDay(millis)

    fun format(date: Date, pattern: String): String =
        runCatching { SimpleDateFormat(pattern, Locale.getDefault()).format(date) }.getOrDefault(date.toString())

    /** The time a "yyyy-MM-dd HH:mm:ss" text names, or now when it names none. */
    fun parseMillis(text: String): Long =
        runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(text)!!.time }
            .getOrDefault(System.currentTimeMillis())
}
