package com.teltavik.reader.comment.bean

data class CommentInfo(
    val commentId: Int,
    val tag: Int,
    val content: String,
    var isLike: Int,
    val isSelf: Boolean,
    var likeNumber: Int,
    var unLikeNumber: Int,
    val createTime: Long,
    val replyCount: Int,
    val userInfo: CommentUserInfo,
    val replyList: List<ReplyInfo>
) {

    fun generateCommentInfo4Detail(): CommentInfo4Detail =
        CommentInfo4Detail(
            commentId,
            tag,
            content,
            isLike,
            likeNumber,
            unLikeNumber,
            createTime,
            userInfo.supaNo
        )
}
