/*
 * One bookshelf entry: a book id plus its read-or-listen type.
 */
package com.teltavik.reader.bookshelf.bean

data class BookShelfItem(
    val bookId: String,
    val isListenOrRead: Int
) {
    /**
     * Values used for isListenOrRead.
     */
    companion object {
        const val TYPE_READ = 1
        const val TYPE_LISTEN = 2
    }
}
