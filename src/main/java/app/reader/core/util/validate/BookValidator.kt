package app.reader.core.util.validate

/**
 * The books whose local detail has been checked against the server since the app started: a book
 * not yet checked is loaded afresh from the server once, then its local copy counts as valid.
 */
object BookValidator {
    private val validBooks = HashSet<String>()

    @Synchronized
    fun isValid(bookId: String): Boolean = validBooks.contains(bookId)

    @Synchronized
    fun markValid(bookId: String) {
        validBooks.add(bookId)
    }
}
