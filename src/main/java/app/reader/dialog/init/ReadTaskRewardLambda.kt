/*
 * Forwards each thirty-minute reading-task data object unchanged to the callback given at
 * construction.
 */
package app.reader.dialog.init

import com.teltavik.reader.read.model.CoinBean

/**
 * 阅读任务 Lambda
 * 把三十分钟阅读任务数据交给回调
 */
class ReadTaskRewardLambda(
    private val callback: (CoinBean.ReadTaskThirtyMinuteData) -> Unit
) {
    suspend operator fun invoke(data: CoinBean.ReadTaskThirtyMinuteData) = callback(data)
}
