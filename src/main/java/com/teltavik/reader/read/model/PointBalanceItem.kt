/*
 * Pairs a points count with a type string; companion holds commodity and task type values.
 */
package com.teltavik.reader.read.model

import app.ui.dialog.ByteTextHelper
data class PointBalanceItem(
    val type: String = ByteTextHelper.convertToUrlPath(byteArrayOf(), byteArrayOf()),
    val points: Int = 0
) {

    companion object{
        /**
         * Exposed to Java as static fields.
         */
        @JvmField
        val TYPE_COMMODITY = ByteTextHelper.convertToUrlPath(byteArrayOf(), byteArrayOf())
        @JvmField
        val TYPE_TASK = ByteTextHelper.convertToUrlPath(byteArrayOf(), byteArrayOf())
    }
}
