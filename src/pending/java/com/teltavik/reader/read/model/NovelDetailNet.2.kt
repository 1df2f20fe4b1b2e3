package com.teltavik.reader.read.model

import app.cache.holder.app.holder.AppEnv
import kotlin.math.max

// The rest of class NovelDetailNet: its mapping to the Room bookDetail entity, which is not in the build yet (issue 5). Move it back into NovelDetailNet.kt then.
data class NovelDetailNet {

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
