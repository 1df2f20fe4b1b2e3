package com.teltavik.reader.comment.bean

import com.google.gson.annotations.SerializedName

/**
 * 回复评论列表的响应数据。
 * 用于解析回复评论接口返回的分页信息，并且解析出当前评论的所有回复列表
 */
data class ReplyListResult(
    val list: List<ReplyInfo>,
    @SerializedName(value = "pageNum") var pageNum: Int = 0,
    @SerializedName(value = "pageSize") val pageSize: Int = 0,
    @SerializedName(value = "total") val total: Int = 0,
    @SerializedName(value = "pages") val pages: Int = 0,
    @SerializedName(value = "hasNextPage") val hasNextPage: Boolean = true,
)
