package app.core.main.ext

import app.monitor.lifecycle.report.FragmentDialogs

/** Reports a usage event (FragmentDialogs.report); [extData1] goes where the screens put the user id. */
fun report(eventId: String, extData1: String = "") =
    FragmentDialogs.report(eventId, "", "", "", "", "", extData1, 0L)
