package com.teltavik.reader.search.bean

import android.text.SpannableString

/**
 * 搜索结果
 */
data class SearchResult(
    val type: Int,
    val name: String,
    val weight: Int,
    var nameSpan: SpannableString
)
