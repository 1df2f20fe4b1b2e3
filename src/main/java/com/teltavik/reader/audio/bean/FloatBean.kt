/*
 * Floating item with an optional URL and a type string, defaulting to an image without a video id.
 */
package com.teltavik.reader.audio.bean

import app.ui.dialog.ByteTextHelper

data class FloatBean(
    val url: String?,
    val type: String,
    val isImg: Boolean = true,
    val videoId: Int? = null
) {
    /**
     * The type constants come from ByteTextHelper.byteToTest when the class loads.
     */
    companion object {
        @JvmField
        val TYPE_BOOK: String = ByteTextHelper.byteToTest(byteArrayOf(), byteArrayOf())
        @JvmField
        val TYPE_WORSHIP: String = ByteTextHelper.byteToTest(byteArrayOf(), byteArrayOf())
        @JvmField
        val TYPE_VIDEO: String = ByteTextHelper.byteToTest(byteArrayOf(), byteArrayOf())
    }
}
