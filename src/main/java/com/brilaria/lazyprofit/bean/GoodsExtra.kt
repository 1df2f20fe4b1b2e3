/*
 * Carries the display and pricing attributes of a goods item as strings, with only position
 * non-null, so Android components can pass it through a Parcel. Parcelize generates the Parcel
 * writing and reading from the constructor properties, so their order and types set the parcel
 * layout. toString joins every property value between labels that ByteTextHelper builds.
 */
package com.brilaria.lazyprofit.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

import app.ui.dialog.ByteTextHelper

/**
 * Keep keeps this class and its member names through code shrinking, so lookups by name still find
 * these properties.
 */
@Keep
@Parcelize
data class GoodsExtra(
	val position: String,
	val tag: String?,
	val bottom: String?,
	val unitPrice: String?,
	val newUnitPrice: String?,
	val underLine: String?,
	val leftPrice: String?,
	val rightPrice: String?,
	val unitSuffix: String?,
	val isHidden: String?,
	val payMode: String?,
	val bindGoodsId: String?,
	val everyPrice: String?,
	val discountTag: String?,
	val countdown: String?,
) : Parcelable {
	/**
	 * Replaces the data-class toString, and string templates print a null property as the text
	 * null. The result always ends with a closing parenthesis.
	 */
	override fun toString(): String {
		// Field labels are decoded at runtime
		return ByteTextHelper.toText(byteArrayOf(), byteArrayOf()) +
				"$position" +
				ByteTextHelper.toText(byteArrayOf(), byteArrayOf())+
				"$tag" +
				ByteTextHelper.toText(byteArrayOf(), byteArrayOf())+
				"$bottom" +
				ByteTextHelper.toText(byteArrayOf(), byteArrayOf())+
				"$unitPrice" +
				ByteTextHelper.toText(byteArrayOf(), byteArrayOf())+
				"$newUnitPrice" +
				ByteTextHelper.toText(byteArrayOf(), byteArrayOf())+
				"$underLine" +
				ByteTextHelper.toText(byteArrayOf(), byteArrayOf())+
				"$leftPrice" +
				ByteTextHelper.toText(byteArrayOf(), byteArrayOf())+
				"$rightPrice" +
				ByteTextHelper.toText(byteArrayOf(), byteArrayOf())+
				"$unitSuffix" +
				ByteTextHelper.toText(byteArrayOf(), byteArrayOf())+
				"$isHidden" +
				ByteTextHelper.toText(byteArrayOf(), byteArrayOf())+
				"$payMode" +
				ByteTextHelper.toText(byteArrayOf(), byteArrayOf())+
				"$bindGoodsId" +
				ByteTextHelper.toText(byteArrayOf(), byteArrayOf())+
				"$everyPrice" +
				ByteTextHelper.toText(byteArrayOf(), byteArrayOf())+
				"$discountTag" +
				ByteTextHelper.toText(byteArrayOf(), byteArrayOf())+
				"$countdown"+
				")"
	}
}
