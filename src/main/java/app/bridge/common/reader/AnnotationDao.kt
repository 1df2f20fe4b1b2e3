package app.bridge.common.reader

/** A screen whose reading time is recorded: names the record (the book) the time belongs to. */
interface AnnotationDao {
    fun getCurrentRecord(): String?
}
