package app.pay.event

import com.brilaria.lazyprofit.bean.VipGoods

/** The outcome of a purchase: whether it went through, what kind it was and the goods bought. */
data class PayResult(
    val isSuccess: Boolean,
    val type: String?,
    val goods: VipGoods?
)
