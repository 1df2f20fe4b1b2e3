package app.reader.init.net.api

import app.network.client.remote.ApiProvider
import app.ui.dialog.ByteTextHelper
import com.teltavik.reader.net.api.ApiResult
import com.teltavik.reader.read.model.CoinBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Asks /promotion/relation_task for the reading task that the caller names (under a hidden key, like the app's other maps). */
object ReadTaskApi {
    suspend fun fetch(task: String): ApiResult<CoinBean.ReadTaskThirtyMinuteData> =
        suspendCoroutineUninterceptedOrReturn {
            ApiProvider.INSTANCE.api.relationTaskThirtyMinute(hashMapOf<String, Any>(ByteTextHelper.toText(byteArrayOf(), byteArrayOf()) to task), it)
        }
}
