package app.novel.main.task.sync

/** Started by the main screen; nothing in the tree says what it syncs, so it does nothing yet. */
object SyncManager {
    @JvmStatic
    fun start() {
    }
}
