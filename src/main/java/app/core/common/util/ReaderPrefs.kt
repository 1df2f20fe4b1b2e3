package app.core.common.util

import app.bridge.core.util.ReaderPrefsStore

/** The reader screen's day marks, kept in the settings DataStore through [ReaderPrefsStore]. */
object ReaderPrefs {
    private const val PROMPT_TIME_KEY = "read_daily_prompt_time"

    fun putLong(key: String, value: Long) {
        ReaderPrefsStore.setLongPreference(key, value)
    }

    fun getLong(key: String, default: Long): Long = ReaderPrefsStore.putLong(key, default)

    /** The day the once-a-day prompt was last shown. */
    fun promptTimeKey(): String = PROMPT_TIME_KEY

    /** The day the thirty-minute reading task was done. */
    fun readTaskTimeKey(): String = ReaderPrefsStore.readMoreThirtyMinuteKey
}
