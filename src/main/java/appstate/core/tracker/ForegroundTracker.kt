package appstate.core.tracker

import android.os.SystemClock

/** When the main screen last came to the front (elapsed-realtime milliseconds). */
object ForegroundTracker {
    @JvmStatic
    var startedAt = 0L
        private set

    @JvmStatic
    var updatedAt = 0L
        private set

    @JvmStatic
    fun onStart() {
        startedAt = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    fun update() {
        updatedAt = SystemClock.elapsedRealtime()
    }
}
