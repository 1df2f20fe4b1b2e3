/*
 * Holds one membership goods item as a Parcelable data class whose sixteen constructor properties
 * are carried through parcels, compared, hashed and printed. Equality and hashing are written out
 * by hand over the same sixteen properties, so the two stay consistent. toJsonString hands the
 * object to AnnotationDao for its JSON form.
 */
package com.brilaria.lazyprofit.bean

import android.os.Parcelable
import androidx.annotation.Keep
import app.gson.cache.holder.AnnotationDao
import app.ui.dialog.ByteTextHelper
import kotlinx.android.parcel.Parcelize

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
@Parcelize
data class VipGoods(
    var equityVersion: Int = -1,
//    类型
    val equityId: String,

    var equityName: String,
//    商品ID
    val goodsId: String,
//    商品名称
    val goodsName: String,
//    试用支付方式
    val trialPayType: Int,
//    是否支持试用
    val isTrial: Int,
//    排序大小
    val sortNumber: Int,
//    价格
    val price: String,
//    之前的价格
    val oriPrice: String,
    val disPrice: String,
    val days: Int,
    val equityDurationType: Int,
//    标签
    val flags: List<String>,
//    图片
    val images: List<String>,
    val extra: GoodsExtra?
) : Parcelable {
    /**
     * Compares every property in declaration order and returns false at the first mismatch. Prices
     * are compared as strings, so "9.9" and "9.90" count as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VipGoods) return false

        if (equityVersion != other.equityVersion) return false
        if (equityId != other.equityId) return false
        if (equityName != other.equityName) return false
        if (goodsId != other.goodsId) return false
        if (goodsName != other.goodsName) return false
        if (trialPayType != other.trialPayType) return false
        if (isTrial != other.isTrial) return false
        if (sortNumber != other.sortNumber) return false
        if (price != other.price) return false
        if (oriPrice != other.oriPrice) return false
        if (disPrice != other.disPrice) return false
        if (days != other.days) return false
        if (equityDurationType != other.equityDurationType) return false
        // List equality is element by element and in order, so the same flags in another order
        // make the items unequal.
        if (flags != other.flags) return false
        if (images != other.images) return false
        // Two null extras are equal. Otherwise the result comes from GoodsExtra's equals.
        return extra == other.extra
    }

    /**
     * Folds the same sixteen properties as equals with multiplier 31, so equal items always hash
     * equally. equityVersion and equityName are var, so changing either while the item is a hash
     * set element or map key leaves it in the wrong bucket.
     */
    override fun hashCode(): Int {
        // Int properties are added directly. For example, the default equityVersion of -1 starts
        // result at -1, and the next step gives 31 * -1 + equityId.hashCode(), wrapping silently
        // on overflow.
        var result = equityVersion
        result = 31 * result + equityId.hashCode()
        result = 31 * result + equityName.hashCode()
        result = 31 * result + goodsId.hashCode()
        result = 31 * result + goodsName.hashCode()
        result = 31 * result + trialPayType
        result = 31 * result + isTrial
        result = 31 * result + sortNumber
        result = 31 * result + price.hashCode()
        result = 31 * result + oriPrice.hashCode()
        result = 31 * result + disPrice.hashCode()
        result = 31 * result + days
        result = 31 * result + equityDurationType
        result = 31 * result + flags.hashCode()
        result = 31 * result + images.hashCode()
        // A null extra adds 0.
        result = 31 * result + (extra?.hashCode() ?: 0)
        return result
    }

    fun toJsonString(): String {
        return AnnotationDao.toJson(this)
    }

    /**
     * Alternates decoded label strings with each property value in declaration order and ends with
     * ")". The lists and extra appear through their own toString.
     */
    override fun toString(): String {
        return ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + equityVersion +
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + equityId +
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + equityName +
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + goodsId +
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + goodsName +
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + trialPayType +
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + isTrial +
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + sortNumber +
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + price +
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + oriPrice +
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + disPrice +
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + days +
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + equityDurationType +
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + flags +
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + images +
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + extra + ")"
    }
}
