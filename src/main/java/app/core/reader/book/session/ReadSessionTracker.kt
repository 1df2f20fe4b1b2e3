package app.core.reader.book.session

import android.os.SystemClock
import app.monitor.lifecycle.report.FragmentDialogs

/** One reading session's time: started when the reader opens, reported when it closes. */
object ReadSessionTracker {
    private var startedAt = 0L
    private var readMillis = 0L
    private var finished = false

    fun setFinished(finished: Boolean) {
        this.finished = finished
    }

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun pause() {
        if (startedAt > 0L) {
            readMillis += SystemClock.elapsedRealtime() - startedAt
            startedAt = 0L
        }
    }

    /** Hands the time read so far to the usage events. */
    fun flush() {
        if (readMillis > 0L) {
            FragmentDialogs.report("read_session", "", "", "", "", "", if (finished) "1" else "0", readMillis / 1000L)
        }
    }

    fun end(tag: String) {
        startedAt = 0L
        readMillis = 0L
        finished = false
    }
}
