package app.reader.dialog.init

import app.reader.dialog.comment.data.CommentRepository
import com.teltavik.reader.comment.bean.BookCommentCountRequest

/**
 * 评论数量获取 Lambda
 */
class CommentCountLambda(private val bookId: String) {
    suspend operator fun invoke(): Int = CommentRepository.getCommentCount(
        BookCommentCountRequest(bookId)
    )
}
