/*
 * Carries the book, kind and text of a new comment as one request body.
 */
package com.teltavik.reader.comment.bean

data class AddCommentRequest(
    val bookId: String,
    /**
     * 1 书评
     * 2 章评
     * 3 段评
     */
    val type: Int,
    /**
     * “真.内容”
     */
    val content: String
) {
    /**
     * Named codes for the type field.
     */
    companion object {
        const val REQUEST_TYPE_BOOK = 1
        const val REQUEST_TYPE_CHAPTER = 2
        const val REQUEST_TYPE_PARAGRAPH = 3
    }
}
