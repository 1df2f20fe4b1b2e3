/*
 * Wraps an array of shelf entries for a shelf sort update; data-class equality compares the array
 * by reference.
 */
package com.teltavik.reader.bookshelf.bean

data class BookShelfUpdateSortRequest(
    val bookShelfs: Array<BookShelfItem>
)
