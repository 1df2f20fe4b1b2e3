package app.init.feature.network.api

import app.network.client.coin.coroutines.AppEnv
import com.teltavik.reader.read.model.CoinBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The user's recharge records (one page), through the coin requests' client. */
object RechargeApi {
    suspend fun fetchRechargeRecords(params: HashMap<String, Any>): CoinBean.CoinRechargeRecordData? =
        suspendCoroutineUninterceptedOrReturn { AppEnv.INSTANCE.queryRechargeRecord(params, it) }
}
