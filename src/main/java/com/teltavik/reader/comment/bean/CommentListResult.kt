/*
 * One page of comments with its paging counters; only pageNum is mutable, and hasNextPage defaults
 * to true.
 */
package com.teltavik.reader.comment.bean

import com.google.gson.annotations.SerializedName

data class CommentListResult(
    val list: List<CommentInfo>,
    @SerializedName("pageNum") var pageNum: Int = 0,
    @SerializedName("pageSize") val pageSize: Int = 0,
    @SerializedName("total") val total: Int = 0,
    @SerializedName("pages") val pages: Int = 0,
    @SerializedName("hasNextPage") val hasNextPage: Boolean = true
)
