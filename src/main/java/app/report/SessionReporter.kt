package app.report

/** Told when the main screen starts; nothing in the tree says what it reports, so it does nothing yet. */
object SessionReporter {
    @JvmStatic
    fun onStart() {
    }
}
