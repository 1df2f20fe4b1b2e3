/*
 * Sends one request on the IO dispatcher and signals the binding only when the returned code
 * equals 1.
 */
package app.reader.load

import app.ui.dialog.network.api.ApiService
import com.teltavik.reader.net.api.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.dialog.ByteTextHelper

/**
 * 评论提交器
 *
 * 在 IO 线程请求接口，返回码为 1 时通知宿主；异常被吞掉
 */
class CommentSubmitter(binding: CommentInputBinding) : suspend (CoroutineScope) -> Unit {
	/** 宿主 */
	val binding: CommentInputBinding = binding
	override suspend fun invoke(coroutineScope: CoroutineScope) {
		withContext(Dispatchers.IO) {
			runCatching {
				val apiUrl = ByteTextHelper.toText(byteArrayOf(), byteArrayOf())
				// A response that is not an ApiResult makes this cast throw, which runCatching
				// absorbs.
				val apiResult = ApiService.request(apiUrl) as ApiResult
				if (apiResult.code == 1) {
					// This callback runs inside withContext, so it executes on the IO dispatcher
					// rather than the caller's context.
					binding.onCommentPosted()
				}
			}
		}
	}
}
