package com.teltavik.reader.category.bean

import com.google.gson.annotations.SerializedName
import com.teltavik.reader.bookshelf.bean.NovelInfo

import java.util.ArrayList
import app.ui.dialog.ByteTextHelper

data class CategoryNovelList(
    @SerializedName("list") var items: ArrayList<NovelInfo>? = null,
    @SerializedName("pageNum") var pageNum: Int = 0,
    @SerializedName("pageSize") val pageSize: Int = 0,
    @SerializedName("total") val total: Int = 0,
    @SerializedName("pages") val pages: Int = 0,
    @SerializedName("hasNextPage") val hasNextPage: Boolean = true
){
    override fun toString() = ByteTextHelper.decrypt(byteArrayOf(), byteArrayOf()) + items +
            ByteTextHelper.decrypt(byteArrayOf(), byteArrayOf()) + pageNum +
            ByteTextHelper.decrypt(byteArrayOf(), byteArrayOf()) + pageSize +
            ByteTextHelper.decrypt(byteArrayOf(), byteArrayOf()) + total +
            ByteTextHelper.decrypt(byteArrayOf(), byteArrayOf()) + pages +
            ByteTextHelper.decrypt(byteArrayOf(), byteArrayOf()) + hasNextPage + ")"
}
