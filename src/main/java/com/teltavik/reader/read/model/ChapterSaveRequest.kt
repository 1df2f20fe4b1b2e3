package com.teltavik.reader.read.model

/**
 * 章节保存请求
 *
 * @property bookId 书籍ID
 * @property chapterId 章节ID
 */
data class ChapterSaveRequest(val bookId: String, val chapterId: Int)
