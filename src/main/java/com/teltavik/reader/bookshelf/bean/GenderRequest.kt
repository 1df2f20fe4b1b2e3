/*
 * Request body holding a single integer gender value.
 */
package com.teltavik.reader.bookshelf.bean

data class GenderRequest(
    val gender: Int
)
