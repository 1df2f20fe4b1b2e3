package app.core.reader.stat

import app.monitor.lifecycle.report.FragmentDialogs

/** The reader's usage events, handed to the app's event report. */
object StatReporter {
    fun report(event: String, bookId: String = "", source: String = "") {
        FragmentDialogs.report(event, "", "", "", bookId, source, "", 0L)
    }
}
