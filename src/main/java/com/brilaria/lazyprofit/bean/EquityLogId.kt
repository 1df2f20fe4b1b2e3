/*
 * Pairs a log id string with a list of Equity records.
 */
package com.brilaria.lazyprofit.bean

import androidx.annotation.Keep

@Keep
data class EquityLogId(
    val logId: String,
    val equityList: List<Equity>
)
