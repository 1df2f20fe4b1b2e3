/*
 * Gson-mapped page of novel results, with the items read from the JSON key list alongside paging
 * counters.
 */
package com.teltavik.reader.category.bean

import com.google.gson.annotations.SerializedName
import com.teltavik.reader.bookshelf.bean.NovelInfo

/**
 * Every counter defaults to zero, but hasNextPage defaults to true, so an instance built without
 * that value reports another page.
 */
data class CommonNovelListResponse(
    @SerializedName("list")
    var items: ArrayList<NovelInfo>? = null,
    @SerializedName("pageNum")
    var pageNum: Int = 0,
    @SerializedName("pageSize")
    val pageSize: Int = 0,
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("pages")
    val pages: Int = 0,
    @SerializedName("hasNextPage")
    val hasNextPage: Boolean = true,
)
