/*
 * Request body holding the id of a single book.
 */
package com.teltavik.reader.bookshelf.bean

data class BookIdRequest(
    val bookId: String
)
