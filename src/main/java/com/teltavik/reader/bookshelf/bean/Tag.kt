package com.teltavik.reader.bookshelf.bean

/**
 * 标签
 */
data class Tag(
    val id: String = "",
    val name: String = ""
)
