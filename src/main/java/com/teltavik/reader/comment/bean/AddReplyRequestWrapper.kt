/*
 * Bundles a reply with the quoted original text and its author; only isReplyPublisher can change
 * after creation.
 */
package com.teltavik.reader.comment.bean

data class AddReplyRequestWrapper(
    val bookId: String,
    val commentId: Int,
    /**
     * “真.内容”
     */
    val content: String,
    /**
     * “真.内容”，引用的原内容
     */
    val originalContent: String,
    val originalUserInfo: CommentUserInfo,
    var isReplyPublisher: Boolean
)
