/*
 * Carries a reply's text, aimed at one comment on one book.
 */
package com.teltavik.reader.comment.bean

data class AddReplyRequest(
    val bookId: String,
    val commentId: Int,
    /**
     * “真.内容”
     */
    val content: String
)
