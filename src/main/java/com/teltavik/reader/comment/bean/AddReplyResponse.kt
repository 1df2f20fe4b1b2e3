/*
 * Holds the id and creation time returned for a newly added reply.
 */
package com.teltavik.reader.comment.bean

data class AddReplyResponse(
    val replyId: Int,
    val createTime: Long,
)
