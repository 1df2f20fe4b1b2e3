package com.teltavik.reader.bookshelf.bean

import app.cache.dialog.app.dialog.StringDecoder as BookShelfDBBean

// The rest of class NovelInfo: its mapping to the Room bookShelf entity, which is not in the build yet (issue 5). Move it back into NovelInfo.kt then.
data class NovelInfo {

    fun toBookShelfDBBean(shelfState: Int): BookShelfDBBean {
        return BookShelfDBBean(
            bookId?:"",
            cateId,
            cateName?:"",
            subCateId,
            subCateName?:"",
            title?:"",
            briefIntro?:"",
            cover?:"",
            ratio,
            from?:"",
            readers,
            gender,
            chaptersCount,
            charactersCount,
            Gson().toJson(tags) ?: Gson().toJson(arrayOf<String>()),
            recommendPhrase?:"",
            subTag,
            author.authorId?:"",
            author.authorName?:"",
            author.authorDesc?:"",
            this@NovelInfo.shelfState,
            this@NovelInfo.serialState,
            recomBookShelf,
            protagonist?:"",
            currentReadingChapterId,//阅读到第几章
            currentReadingChapterTitle?:"",
            shelfState,
            this.supportListen==1,
            isListenOrRead
        )
    }
}
