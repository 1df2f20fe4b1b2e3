package app.novel.main.task

/** Started by the main screen; nothing in the tree says which tasks it sets up, so it does nothing yet. */
object TaskManager {
    @JvmStatic
    fun init() {
    }
}
