package com.teltavik.reader.read.model

import app.bridge.appenv.StringDecoder
import app.bridge.appenv.app.AppEnv
import app.bridge.core.util.GsonHelper
import com.google.gson.Gson
import com.teltavik.reader.bookshelf.bean.Author
import kotlin.math.max

/**
 * 书籍详情（网络实体）
 */
data class NovelDetailNet(
    val bookId: String = "",
    val cateId: Int = 0,
    val cateName: String = "",
    val subCateId: Int = 0,
    val subCateName: String = "",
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
    val currentReadingChapterId: Int = 1,
    val currentReadingChapterTitle: String = "",
    val chapters: List<ChapterItem> = listOf(),
    val version: Int = 0,
    val supportBuyout: Int = 0,
    val amount: Int = 0,
    val isBuyout: Int = 0,
    val isHas: Int = 0,
    val videoUrl: String = "",
    val supportListen: Int = 0,
) {
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bookId +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cateId +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cateName +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + subCateId +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + subCateName +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + title +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + briefIntro +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cover +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratio +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + from +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + readers +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + gender +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + chaptersCount +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + charactersCount +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tags.contentToString() +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + recommendPhrase +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + subTag +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + author +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + shelfState +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + serialState +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + recomBookShelf +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + protagonist +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentReadingChapterId +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentReadingChapterTitle +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + chapters +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + version +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + supportBuyout +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amount +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isBuyout +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isHas +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + videoUrl +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + supportListen + ")"
    }

    fun toBookDetail(): AppEnv {
        return AppEnv(
            bookId = this.bookId ?: "",
            cateId = this.cateId,
            cateName = this.cateName ?: "",
            subCateId = this.subCateId,
            subCateName = this.subCateName ?: "",
            title = this.title ?: "",
            briefIntro = this.briefIntro ?: "",
            cover = this.cover ?: "",
            ratio = this.ratio,
            from = this.from ?: "",
            readers = this.readers,
            gender = this.gender,
            chaptersCount = this.chaptersCount,
            charactersCount = this.charactersCount,
            tags = GsonHelper.gson.toJson(tags) ?: Gson().toJson(arrayOf<String>()),
            recommendPhrase = this.recommendPhrase ?: "",
            subTag = this.subTag,
            authorId = this.author.authorId ?: "",
            authorName = this.author.authorName ?: "",
            authorDesc = this.author.authorDesc ?: "",
            shelfState = this.shelfState,
            serialState = this.serialState,
            recomBookShelf = this.recomBookShelf,
            protagonist = this.protagonist ?: "",
            currentReadingChapterId = max(this.currentReadingChapterId, 1),
            currentReadingChapterTitle = this.currentReadingChapterTitle ?: "",
            1,
            version = this.version,
            supportBuyout = this.supportBuyout == 1,
            amount = this.amount,
            isBuyout = this.isBuyout == 1,
            isHas = this.isHas == 1,
            videoUrl = this.videoUrl ?: "",
            supportListen = this.supportListen == 1,
        )
    }
}
