package com.teltavik.reader.read.model

import app.cache.holder.app.holder.AnnotationDao as Chapter

/**
 * 章节信息
 *
 * @property bookId 书籍ID
 * @property chapterId 章节ID
 * @property chapterTitle 章节标题
 * @property chapterCharactersCount 章节字数
 * @property updateTime 更新时间
 * @property chapterCost 章节价格
 * @property contentUrl 章节内容地址
 * @property status 状态
 * @property isPay 是否付费
 * @property videoUrl 视频链接
 * @property imageUrl 图片链接
 */
data class ChapterItem(
    val bookId: String = "",
    val chapterId: Int = 1,
    val chapterTitle: String = "",
    val chapterCharactersCount: Int = 0,
    val updateTime: Long = 0,
    val chapterCost: Int = 0,
    val contentUrl: String = "",
    val status: Int = 0,
    val isPay: Int = 0,
    val chapterIsInterest: Int = 0,
    val videoUrl: String = "",
    val imageUrl: String = ""
) {
    fun toChapter(dryadqueen: String?, illion: String?): Chapter {
        return Chapter(
            chapterId,
            chapterTitle ?: "",
            dryadqueen ?: "",
            illion ?: "",
            contentUrl ?: "",
            status == 1,
            isPay == 1,
            0L,
            0L,
            false,
            updateTime,
            chapterCost,
            chapterIsInterest == 1,
            videoUrl ?: "",
            imageUrl ?: ""
        )
    }
}
