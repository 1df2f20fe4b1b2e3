package com.teltavik.reader.read.model

import app2.Keys.IntentHelpers.app2.IntentHelpers.AnnotationDao
import app2.Keys.IntentHelpers.app2.IntentHelpers.AppEnv

data class ReadInitModel(
    var dirHeader: DirHeaderModel? = null,
    var dirItems: List<DirItemModel> = mutableListOf()
){
    fun fillData(env: AppEnv, dao: List<AnnotationDao>): ReadInitModel {
        dirHeader = DirHeaderModel()
        dirHeader!!.title = env.title
        dirHeader!!.author = env.author
        dirHeader!!.coverUrl = env.coverUrl
        dirHeader!!.chapterSize = dao.size
        val bookIsBuyout = env.isBookBuyout || env.isBookFree
        dirItems = dao.mapIndexed { index, it ->
            DirItemModel().apply {
                this.chapterId = it.chapterId
                this.chapterTitle = it.chapterTitle
                this.hasRead = it.hasRead
                this.reading = false
                this.bookId = it.bookId
                this.bookName = it.bookName
                this.url = it.url
                this.vip = it.vip
                this.paid = it.paid
                this.bookIsBuyout = bookIsBuyout
            }
        }
        return this
    }
}
