/*
 * Pairs a required tag with a novel list that defaults to null.
 */
package com.teltavik.reader.home.bean

import com.teltavik.reader.bookshelf.bean.NovelInfo
import java.io.Serializable

data class DailyRecommendData(var tag : BookStoreTag, var tagNovelInfos : ArrayList<NovelInfo>? = null) : Serializable
