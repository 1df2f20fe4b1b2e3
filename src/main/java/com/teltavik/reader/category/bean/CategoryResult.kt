/*
 * Gson-mapped response pairing categories with the novels listed under the cateNovelInfos key;
 * both lists default to null.
 */
package com.teltavik.reader.category.bean

import com.google.gson.annotations.SerializedName
import com.teltavik.reader.bookshelf.bean.NovelInfo

data class CategoryResult(
    @SerializedName("categorys")
    var categorys: ArrayList<Category>? = null,
    @SerializedName("cateNovelInfos")
    var novelList: ArrayList<NovelInfo>? = null
)
