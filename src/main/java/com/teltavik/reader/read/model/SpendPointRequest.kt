/*
 * Immutable payload of book id and Int chapter id for spending points.
 */
package com.teltavik.reader.read.model

data class SpendPointRequest(
    val bookId: String,
    val chapterId: Int
)
