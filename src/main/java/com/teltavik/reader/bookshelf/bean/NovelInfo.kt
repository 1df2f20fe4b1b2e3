package com.teltavik.reader.bookshelf.bean

import android.text.SpannableString
import com.drake.brv.item.ItemDrag
import com.google.gson.Gson

data class NovelInfo(
    val bookId: String = "",
    val cateId: Int = 0, // 分类Id
    val cateName: String = "",  // 分类名
    val subCateId: Int = 0, // 子分类ID
    val subCateName: String = "", // 子分类
    val title: String = "",
    val briefIntro: String = "",
    val cover: String = "",
    val ratio: Double = 0.0,
    val from: String = "",
    val readers: Int = 0,
    val gender: Int = 100,
    val chaptersCount: Int = 0,
    val charactersCount: Int = 0,
    val tags: Array<String> = arrayOf(),
    val recommendPhrase: String = "",
    val subTag: Int = 0,
    val author: Author = Author(),
    val shelfState: Int = 0,
    val serialState: Int = 0,
    val recomBookShelf: Int = 0,
    val protagonist: String = "",
    val currentReadingChapterId: Int = 0, // 阅读到第几章
    val currentReadingChapterTitle: String = "",
    val categoryInfos: List<CategoryInfo> = mutableListOf(),
    val bookReview: String = "",
    var titleSpan: SpannableString? = null,
    var protagonistSpan: SpannableString? = null,
    var videoUrl: String = "",
    var supportListen: Int = 0,//是否支持听书（0：不可以听 1：可以听）',
    var isListenOrRead: Int = 1, //是听还是看 在有声和听书都支持的情况下 1-是看书 2-是听书
    override var itemOrientationDrag: Int = 15
) : ItemDrag {

    var isEdit: Boolean = false //书架中的编辑模式
    var isSelect: Boolean = false
}
