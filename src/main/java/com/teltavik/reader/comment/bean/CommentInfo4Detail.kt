/*
 * Serializable copy of a comment, built by CommentInfo.generateCommentInfo4Detail, which keeps
 * only its author's supaNo.
 */
package com.teltavik.reader.comment.bean

import java.io.Serializable

data class CommentInfo4Detail(
    val commentId: Int,
    val tag: Int,
    val content: String,
    var isLike: Int,
    var likeNumber: Int,
    var unLikeNumber: Int,
    val createTime: Long,
    val supaNo: String
) : Serializable
