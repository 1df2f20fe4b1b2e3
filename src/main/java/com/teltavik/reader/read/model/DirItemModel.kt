/*
 * One chapter row in the directory list, carrying read, reading, VIP, purchase and download flags
 * plus optional audio tracks for that chapter.
 */
package com.teltavik.reader.read.model

import com.drake.brv.item.ItemPosition
import com.teltavik.reader.player.bean.ChapterAudio

/**
 * chapterId defaults to 1, not 0; voiceList stays null until audio is set.
 */
data class DirItemModel(
    override var itemPosition: Int = 0,
    var chapterId: Int = 1, //章节id
    var chapterTitle: String = "", //章节标题
    var hasRead: Boolean = false,   //是否已经阅读过
    var isReading: Boolean = false,   //是否正在阅读中
    var bookId: String = "",
    var bookName: String = "",
    var url: String = "",
    var isVip: Boolean = false,     //是否vip
    var isPaid: Boolean = false,     //是否已经购买
    var isDownload: Boolean = false,  //是否已经下载
    var bookIsBuyout: Boolean = false,  //是否已经买断
    var voiceList: MutableList<ChapterAudio>? = null, //章节音频列表
) : ItemPosition {
}
