package app.bridge.core.util

object DateUtil {
    /** The current time in milliseconds. */
    fun sharedKey() = System.currentTimeMillis()
}
