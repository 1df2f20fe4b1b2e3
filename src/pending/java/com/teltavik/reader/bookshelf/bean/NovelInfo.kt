package com.teltavik.reader.bookshelf.bean

import android.text.SpannableString
import app.screen.callback.DragOrientationProvider
import app2.Keys.IntentHelpers.app2.IntentHelpers.BookShelfDBBean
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
) : DragOrientationProvider {

    var isEdit: Boolean = false //书架中的编辑模式
    var isSelect: Boolean = false

    fun toBookShelfDBBean(shelfState: Int): BookShelfDBBean {
        return BookShelfDBBean(
            bookId = bookId?:"",
            cateId = cateId,
            cateName = cateName?:"",
            subCateId = subCateId,
            subCateName = subCateName?:"",
            title = title?:"",
            briefIntro = briefIntro?:"",
            cover = cover?:"",
            ratio = ratio,
            from = from?:"",
            readers = readers,
            gender = gender,
            chaptersCount = chaptersCount,
            charactersCount = charactersCount,
            tags = Gson().toJson(tags) ?: Gson().toJson(arrayOf<String>()),
            recommendPhrase = recommendPhrase?:"",
            subTag = subTag,
            authorId = author.authorId?:"",
            authorName = author.authorName?:"",
            authorDesc = author.authorDesc?:"",
            shelfState = this@NovelInfo.shelfState,
            serialState = this@NovelInfo.serialState,
            recomBookShelf = recomBookShelf,
            protagonist = protagonist?:"",
            currentReadingChapterId = currentReadingChapterId,//阅读到第几章
            currentReadingChapterTitle = currentReadingChapterTitle?:"",
            bookshelfClickStatus = shelfState,
            supportListen = this.supportListen==1,
            isListenOrRead = isListenOrRead
        )
    }

}
