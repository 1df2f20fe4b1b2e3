/*
 * Header row data for a chapter directory list, positioned through BRV's ItemPosition.
 */
package com.teltavik.reader.read.model

import com.drake.brv.item.ItemPosition

data class DirHeaderModel(
    override var itemPosition: Int = 0,
    var title: String = "",
    var author: String = "",
    var coverUrl: String = "",
    var chapterSize: Int = 0, //书籍章节总数
) :   ItemPosition
