package defPackage

/**
 * Returns the captured chapter position, whatever row it is asked for.
 */
class ChapterPositionResolver(private val chapterPosition: Int) : Function2<Any, Any?, Any?> {
    override operator fun invoke(viewer: Any, unused: Any?): Any? =
        resolvePosition(viewer, (unused as Number).toInt())

    fun resolvePosition(viewer: Any, position: Int): Int {
        return chapterPosition
    }
}
