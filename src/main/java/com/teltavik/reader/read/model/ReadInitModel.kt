/*
 * Builds a directory header and one item per chapter record from the env and record list; fillData
 * overwrites both fields in place and returns this same instance.
 */
package com.teltavik.reader.read.model

import app.cache.holder.app.holder.AnnotationDao
import app.cache.holder.app.holder.AppEnv

data class ReadInitModel(
    var dirHeader: DirHeaderModel? = null,
    var dirItems: List<DirItemModel> = mutableListOf()
){
    fun fillData(env: AppEnv, dao: List<AnnotationDao>): ReadInitModel {
        dirHeader = DirHeaderModel()
        dirHeader!!.title = env.title
        dirHeader!!.author = env.author
        dirHeader!!.coverUrl = env.coverUrl
        // An empty record list gives a count of 0 and no items.
        dirHeader!!.chapterSize = dao.size
        // Computed once and copied to every item: true if bought out or free.
        val bookIsBuyout = env.isBookBuyout || env.isBookFree
        dirItems = dao.mapIndexed { index, it ->
            DirItemModel().apply {
                this.chapterId = it.chapterId
                this.chapterTitle = it.title
                this.hasRead = it.hasRead
                this.isReading = false
                this.bookId = it.bookId
                this.bookName = it.bookName
                this.url = it.url
                this.isVip = it.isVip
                this.isPaid = it.isPaid
                this.bookIsBuyout = bookIsBuyout
            }
        }
        return this
    }
}
