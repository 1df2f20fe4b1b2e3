/*
 * Exposes one book's comment count from the repository as a suspending Int call.
 */
package app.reader.dialog.init

import app.network.client.api.repository.NovelRepository
import com.teltavik.reader.comment.bean.BookCommentCountRequest
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * 评论数量获取 Lambda
 */
class CommentCountLambda(private val bookId: String) {
    suspend operator fun invoke(): Int = suspendCoroutineUninterceptedOrReturn {
        // Passes the raw continuation, so the call must return the count or COROUTINE_SUSPENDED.
        NovelRepository.INSTANCE.fetchCommentCount(BookCommentCountRequest(bookId), it)
    }
}
