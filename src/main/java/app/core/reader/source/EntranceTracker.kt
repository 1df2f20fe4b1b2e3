package app.core.reader.source

/** The place the reader was opened from, for the usage events; none is known yet. */
object EntranceTracker {
    private var entrance: String? = null

    fun entrance(): String? = entrance
}
