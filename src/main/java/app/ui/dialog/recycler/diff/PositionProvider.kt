package app.ui.dialog.recycler.diff

/**
 * Ignores its arguments and always returns the position it was created with.
 */
class PositionProvider(private val position: Int) : (Any, Int) -> Int {
    override fun invoke(holder: Any, ignoredPosition: Int): Int {
        return position
    }
}
