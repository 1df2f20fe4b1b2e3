/*
 * Category record whose defaults are -1 for cateId and empty strings elsewhere.
 */
package com.teltavik.reader.bookshelf.bean

data class CategoryInfo(
    val cateId: Int = -1,
    val cateName: String = "",
    val cateDesc: String = "",
    val cateIcon: String = ""
)
