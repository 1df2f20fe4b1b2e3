/*
 * Carries only a book id, the single input for a comment-count request.
 */
package com.teltavik.reader.comment.bean

data class BookCommentCountRequest(
    val bookId: String
)
