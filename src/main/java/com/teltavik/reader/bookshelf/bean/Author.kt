package com.teltavik.reader.bookshelf.bean

/**
 * 作者
 */
data class Author(
    val authorId: String = "",
    val authorName: String = "",
    val authorDesc: String = ""
)
