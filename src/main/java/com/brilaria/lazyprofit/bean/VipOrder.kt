/*
 * Holds one VIP purchase order: buyer, order number and status, payment and validity timestamps,
 * product, payment channel, price and billing period. Equality and hashing both walk all eleven
 * constructor fields in declaration order, so equal orders always share a hash. toJson and
 * toString expose the same fields, with keys and labels built at runtime through
 * ByteTextHelper.decode.
 */
package com.brilaria.lazyprofit.bean

import androidx.annotation.Keep
import org.json.JSONObject
import app.ui.dialog.ByteTextHelper

/**
 * Keeps the class and its members from being stripped or renamed by code shrinking, so name-based
 * access still finds them.
 */
@Keep
data class VipOrder(
    val userId: String,       //用户id
    val orderId: String,      //商户订单号
    val orderStatus: Int,     //订单状态
    val payTime: Long,        //支付时间戳
    val startTime: Long,      //支付生效起始时间戳
    val endTime: Long,     	//支付生效到期时间戳
    val goodsName: String,    //商品名称
    val channelId: String,    //支付渠道
    val price: String,        //商品价格
    val periodType: Int,      //时间周期类型
    val times: Int       //周期持续次数
){
    /**
     * Checks identity first, then type, then compares fields one by one and returns false at the
     * first mismatch; String fields use != which in Kotlin compares content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VipOrder) return false

        if (userId != other.userId) return false
        if (orderId != other.orderId) return false
        if (orderStatus != other.orderStatus) return false
        if (payTime != other.payTime) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (goodsName != other.goodsName) return false
        if (channelId != other.channelId) return false
        if (price != other.price) return false
        if (periodType != other.periodType) return false
        if (times != other.times) return false

        return true
    }

    /**
     * Folds each field into the result with the usual multiply-by-31 step, e.g. userId hash h and
     * orderId hash k give 31*h + k; Int fields are added directly, Long fields through their
     * hashCode, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + orderStatus
        result = 31 * result + payTime.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + goodsName.hashCode()
        result = 31 * result + channelId.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + periodType
        result = 31 * result + times
        return result
    }

    /**
     * Adds one entry per field; Int and Long values become JSON numbers and Strings become JSON
     * strings, and apply returns the filled object.
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), userId)
            put(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), orderId)
            put(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), orderStatus)
            put(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), payTime)
            put(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), startTime)
            put(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), endTime)
            put(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), goodsName)
            put(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), channelId)
            put(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), price)
            put(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), periodType)
            put(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), times)
        }
    }

    /**
     * Joins a decoded label before each field value, with numbers rendered as decimal text, and
     * ends with a closing parenthesis.
     */
    override fun toString(): String {
        return ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + userId +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + orderId +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + orderStatus +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + payTime +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + startTime +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + endTime +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + goodsName +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + channelId +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + price +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + periodType +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + times + ")"
    }

}
