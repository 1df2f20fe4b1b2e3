package com.teltavik.reader.category.bean

import com.google.gson.annotations.SerializedName
import com.teltavik.reader.bookshelf.bean.NovelInfo

import java.util.ArrayList

import u9457u69f1u7825u76d9u59d9u96f9.u6ee6u8853.u9d51u583eu8608u6668u4fa6u66edu5a04u752fu5f93u9bb1u71da.StringCipher

data class CategoryNovelList(
    @SerializedName("list") var items: ArrayList<NovelInfo>? = null,
    @SerializedName("pageNum") var pageNum: Int = 0,
    @SerializedName("pageSize") val pageSize: Int = 0,
    @SerializedName("total") val total: Int = 0,
    @SerializedName("pages") val pages: Int = 0,
    @SerializedName("hasNextPage") val hasNextPage: Boolean = true
){
    override fun toString() = StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + items +
            StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + pageNum +
            StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + pageSize +
            StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + total +
            StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + pages +
            StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + hasNextPage + ")"
}
