/*
 * Holds a Long timestamp, three Int fields and a novel list, all required.
 */
package com.teltavik.reader.home.bean

import com.teltavik.reader.bookshelf.bean.NovelInfo

data class NovelRecommendBean(var timeStamp:Long, var switchTabTimes :Int,var popupBySwitchTab : Int, var popupTimes : Int, var novels : MutableList<NovelInfo>)
