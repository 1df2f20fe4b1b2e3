/*
 * Holds one reply to a comment, with the replied-to text, both users, and its like and dislike
 * counts.
 */
package com.teltavik.reader.comment.bean

/**
 * Changing isLike or the counts in place also changes the equals and hashCode results of this data
 * class.
 */
data class ReplyInfo(
    val commentId: Int,
    val content: String,//回复内容
    val toContent: String,//被回复的内容
    var isLike: Int,
    val isSelf: Boolean,

    var likeNumber: Int,//点赞数
    var unLikeNumber: Int,//踩数

    val createTime: Long,

    val toUserInfo: CommentUserInfo,
    val fromUserInfo: CommentUserInfo,

    )
