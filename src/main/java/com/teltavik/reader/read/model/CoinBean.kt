/*
 * Gson data holders for coin features: the coin earning list, recharge, earning and spending
 * records, reading preference, invite code exchange and the thirty-minute reading task. Each JSON
 * key maps to a property through its SerializedName, and the record types nest a list of items
 * inside a paged or end-flagged wrapper. Only constructor parameters take part in each data
 * class's equals, hashCode, toString and copy.
 */
package com.teltavik.reader.read.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * 赚币实体类
 */
object CoinBean {

    // 赚币列表实体类
    data class CoinInfo(
        @SerializedName("type")
        val type: String,// 类型
        @SerializedName("points")
        val points: Int,// 数量
    )

    // 充币记录实体类
    data class CoinRechargeRecordData(
        @SerializedName("items")
        var items : ArrayList<CoinRechargeRecordItem> ?= null,
    ) {
        /**
         * isEnd and timestamp sit in the body, so two results with the same items compare equal
         * even if these differ.
         */
        @SerializedName("isEnd")
        var isEnd : Boolean = false//是否加载结束
        @SerializedName("timestamp")
        var timestamp : Int = 0// 当前时间戳
    }

    /**
     * Only orderStatus is a constructor parameter, so equality and copy of recharge items depend
     * on it alone.
     */
    data class CoinRechargeRecordItem(
        @SerializedName("orderStatus")
        val orderStatus: Int,// 订单状态
    ) {
        @SerializedName("endTime")
        var endTime : Long = 0//结束时间
        @SerializedName("payTime")
        var payTime : Long = 0//购买时间（下单时间）
        /**
         * Unlike the other numbers here, periodType is nullable, so callers must handle a missing
         * value.
         */
        @SerializedName("periodType")
        var periodType : Int? = null//周期类型
        @SerializedName("startTime")
        var startTime : Long = 0//开始时间
        @SerializedName("times")
        var times : Long = 0//金币数量
        @SerializedName("userId")
        var userId : String = ""
        @SerializedName("orderId")
        var orderId : String = ""//订单id
        @SerializedName("goodsName")
        var goodsName : String = ""//商品名字
        @SerializedName("channelId")
        var channelId : String = ""//支付方式
        @SerializedName("price")
        var price : String = ""//价格
    }

    // 赚币记录实体类
    data class CoinObtainRecordData(
        @SerializedName("total")
        val total : Int,
    ) {
        /**
         * With private set, other code can read but not assign these paging values, while Gson
         * fills them from JSON by writing the fields through reflection.
         */
        @SerializedName("current")
        var current : Int = 0
            private set
        @SerializedName("pages")
        var pages : Int = 0
            private set
        /**
         * records is nullable, so check it before iterating.
         */
        @SerializedName("records")
        var records : ArrayList<CoinObtainRecordItem> ?= null
        @SerializedName("size")
        var size : Int = 0
            private set
    }

    /**
     * Equality rests on type alone; two items with different points or time but the same type are
     * equal.
     */
    data class CoinObtainRecordItem(
        @SerializedName("type")
        val type: String,// 类型
    ) {
        @SerializedName("expireTime")
        var expireTime : Long ?= null//到期时间
        @SerializedName("points")
        var points : Int = 0//点数
        @SerializedName("time")
        var time : Long = 0//时间
        @SerializedName("name")
        var name : String = ""//名称
    }

    // 消耗记录实体类
    data class CoinConsumptionData(
        @SerializedName("total")
        val total : Int,
    ) {
        /**
         * Same paging shape as CoinObtainRecordData, holding CoinConsumption records instead.
         */
        @SerializedName("current")
        var current : Int = 0
            private set
        @SerializedName("pages")
        var pages : Int = 0
            private set
        @SerializedName("records")
        var records : ArrayList<CoinConsumption> ?= null
        @SerializedName("size")
        var size : Int = 0
            private set
    }

    data class CoinConsumption(
        @SerializedName("sysName")
        val sysName: String,
    ) {
        @SerializedName("points")
        var points : Int = 0//点数
        @SerializedName("spendTime")
        var spendTime : Long = 0//时间
        @SerializedName("title")
        var title : String = ""//标题
        @SerializedName("chapterTitle")
        var chapterTitle : String = ""//名称
    }

    // 阅读偏好
    data class ReadPreferences(
        @SerializedName("superNo")
        val superNo: Int,
    ) {
        @SerializedName("gender")
        var gender : Int = 0//性别
            private set
    }

    // 邀请码
    data class InviteCodeExchangeData(
        @SerializedName("id")
        val id: String,
        @SerializedName("code")
        val code: String,
        @SerializedName("invitationSize")
        val invitationSize: Int,// 邀请人数
    )

    // 阅读任务 - 三十分钟
    data class ReadTaskThirtyMinuteData(
        @SerializedName("promotion")
        var promotion : ReadTaskThirtyMinutePromotion ?= null,
    )

    /**
     * completed is a constructor parameter, so unlike body properties it counts in equals; its
     * default of 0 applies when Kotlin code omits it.
     */
    data class ReadTaskThirtyMinutePromotion(
        @SerializedName("completed")
        var completed : Int = 0,//完成
    )
}
