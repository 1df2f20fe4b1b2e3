/*
 * Immutable payload of book id, Int reading time and string clock time.
 */
package com.teltavik.reader.read.model

data class TimeSavaRequest(
    val bookId: String,
    val readingTime: Int,
    val clockTime: String
)
