/*
 * Holds four mutable lists (tags, categories and two novel lists), each empty by default;
 * Serializable lets Java serialization write the whole bundle.
 */
package com.teltavik.reader.home.bean

import com.teltavik.reader.bookshelf.bean.NovelInfo
import com.teltavik.reader.category.bean.Category
import java.io.Serializable

data class BookStoreData(
    var tags: MutableList<BookStoreTag> = mutableListOf(),
    var tagNovelInfos : MutableList<NovelInfo> = mutableListOf(),
    var categorys: MutableList<Category> = mutableListOf(),
    var cateNovelInfos : MutableList<NovelInfo> = mutableListOf()
) : Serializable
