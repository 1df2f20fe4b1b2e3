/*
 * Holds a book's detail record, with category, counts, tags, author, shelf and reading position,
 * and purchase and listening flags, and gives a default for every constructor parameter. Two
 * methods read those fields and share no other state. toString renders every field into one
 * string, and toBookDetail copies the fields into an AppEnv. That copy flattens the nested author
 * into three values, turns the tag array into JSON text, and changes the integer flags into
 * booleans.
 */
package com.teltavik.reader.read.model

import app.cache.holder.app.holder.AppEnv
import com.google.gson.Gson
import com.teltavik.reader.bookshelf.bean.Author
import app.ui.dialog.ByteTextHelper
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
    /**
     * Joins, in declaration order, a decoded label piece from ByteTextHelper.decode followed by
     * each field's value, and closes the result with ")". Tags go through contentToString so the
     * array's elements appear instead of its identity. The author and chapters are added through
     * their own string forms.
     */
    override fun toString(): String {
        return ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + bookId +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + cateId +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + cateName +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + subCateId +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + subCateName +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + title +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + briefIntro +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + cover +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + ratio +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + from +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + readers +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + gender +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + chaptersCount +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + charactersCount +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + tags.contentToString() +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + recommendPhrase +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + subTag +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + author +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + shelfState +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + serialState +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + recomBookShelf +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + protagonist +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + currentReadingChapterId +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + currentReadingChapterTitle +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + chapters +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + version +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + supportBuyout +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + amount +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + isBuyout +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + isHas +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + videoUrl +
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + supportListen + ")"
    }

    /**
     * Builds an AppEnv by passing values positionally, so the order of these arguments must match
     * that constructor's parameter order; inserting or moving one shifts every later value into
     * the wrong parameter. Each string gets an empty-string fallback, and numeric fields pass
     * through unchanged except the reading chapter. The author is split into its id, name and
     * description. The tag array is serialized with Gson, for example ["a","b"] becomes the text
     * ["a","b"]. The reading chapter id is raised to at least 1, so 0 or -3 becomes 1 while 5
     * stays 5. The integer flags supportBuyout, isBuyout, isHas and supportListen become true only
     * when they equal exactly 1, so 0 or 2 gives false.
     */
    fun toBookDetail(): AppEnv {
        return AppEnv(
            this.bookId ?: "",
            this.cateId,
            this.cateName ?: "",
            this.subCateId,
            this.subCateName ?: "",
            this.title ?: "",
            this.briefIntro ?: "",
            this.cover ?: "",
            this.ratio,
            this.from ?: "",
            this.readers,
            this.gender,
            this.chaptersCount,
            this.charactersCount,
            Gson().toJson(tags) ?: Gson().toJson(arrayOf<String>()),
            this.recommendPhrase ?: "",
            this.subTag,
            this.author.authorId ?: "",
            this.author.authorName ?: "",
            this.author.authorDesc ?: "",
            this.shelfState,
            this.serialState,
            this.recomBookShelf,
            this.protagonist ?: "",
            max(this.currentReadingChapterId, 1),
            this.currentReadingChapterTitle ?: "",
            1,
            this.version,
            this.supportBuyout == 1,
            this.amount,
            this.isBuyout == 1,
            this.isHas == 1,
            this.videoUrl ?: "",
            this.supportListen == 1,
        )
    }
}
