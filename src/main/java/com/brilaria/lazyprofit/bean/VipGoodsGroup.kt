/*
 * Bundles the VipGoods of one equity type with that type's id, name and version as a Parcelable
 * data class. Equality, hashing and text are written out over all four properties, and the goods
 * list relies on each VipGoods's own equals, hashCode and toString.
 */
package com.brilaria.lazyprofit.bean

import android.os.Parcelable
import androidx.annotation.Keep
import app.ui.dialog.ByteTextHelper
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class VipGoodsGroup(
//    类型
    val equityId: String,
//    类型名称
    val equityName: String,
//    类型版本
    val equityVersion: Int,
//    商品
    val goods: List<VipGoods>,
) : Parcelable{
    /**
     * Groups with the same goods in a different order, or with any single item changed, are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VipGoodsGroup) return false

        if (equityId != other.equityId) return false
        if (equityName != other.equityName) return false
        if (equityVersion != other.equityVersion) return false
        return goods == other.goods
    }

    /**
     * goods.hashCode combines every VipGoods hash in list order, so it matches the equality above.
     */
    override fun hashCode(): Int {
        var result = equityId.hashCode()
        result = 31 * result + equityName.hashCode()
        result = 31 * result + equityVersion
        result = 31 * result + goods.hashCode()
        return result
    }

    /**
     * Same label-and-value pattern as VipGoods; goods prints each item through VipGoods.toString.
     */
    override fun toString(): String {
        return ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + equityId +
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + equityName +
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + equityVersion +
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + goods + ")"
    }
}
