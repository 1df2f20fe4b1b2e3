package com.brilaria.lazyprofit.bean

import androidx.annotation.Keep

/**
 * 弹幕数据
 */
@Keep
data class BarrageAndComment(val avatar: String, val name: String, val content: String)
