/*
 * Fetches the thirty-minute reading task data by calling the read-task API with a built tag, then
 * unwrapping the typed result.
 */
package app.reader.init.tasks

import app.ui.dialog.ByteTextHelper
import app.reader.init.net.api.ReadTaskApi
import com.teltavik.reader.net.api.ApiResult
import com.teltavik.reader.read.model.CoinBean
import kotlinx.coroutines.CoroutineScope

/**
 * 获取30分钟阅读任务数据
 * 调用接口获取阅读任务数据
 */
internal suspend fun CoroutineScope.fetchThirtyMinuteTask(): CoinBean.ReadTaskThirtyMinuteData {
    val TAG = ByteTextHelper.toText(byteArrayOf(), byteArrayOf())
    // The `as` cast throws ClassCastException if fetch returns anything but an ApiResult.
    return (ReadTaskApi.fetch(TAG) as ApiResult<*>).apiDataWithTask()
}
