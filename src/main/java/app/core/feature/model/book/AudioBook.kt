package app.core.feature.model.book

/** The book on the listening screen: what its header shows. */
data class AudioBook(
    val bookId: String,
    val name: String,
    val author: String,
    val cover: String?,
    val chapterCount: Int
)
