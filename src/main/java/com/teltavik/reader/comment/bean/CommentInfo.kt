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

/** The comment just posted, as the list shows it before it reloads: the signed-in user's own. */
fun makeResponseCommentInfo(commentId: Int, content: String, createTime: Long): CommentInfo =
    CommentInfo(commentId, AddCommentRequest.REQUEST_TYPE_BOOK, content, 0, true, 0, 0, createTime, 0,
        CommentUserInfo("", "", ""), emptyList())

/** The reply just posted, to the comment (or reply) whose content and user it quotes. */
fun makeResponseReplyInfo(replyId: Int, content: String, toContent: String, createTime: Long,
                          toUserInfo: CommentUserInfo): ReplyInfo =
    ReplyInfo(replyId, content, toContent, 0, true, 0, 0, createTime, toUserInfo, CommentUserInfo("", "", ""))
