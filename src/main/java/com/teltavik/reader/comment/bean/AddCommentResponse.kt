/*
 * Holds the id and creation time returned for a newly added comment.
 */
package com.teltavik.reader.comment.bean

data class AddCommentResponse(
    val commentId: Int,
    val createTime: Long
)
