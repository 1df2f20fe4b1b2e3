/*
 * Holds one equity record that Gson fills by reflection, with each property bound to the JSON key
 * of the same name.
 */
package com.brilaria.lazyprofit.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Equity(
    @SerializedName("appId") val appId: String,
    @SerializedName("userId") val userId: String,
    @SerializedName("equityId") val equityId: String,
    @SerializedName("equityName") val equityName: String,
    @SerializedName("endTime") var endTime: Long,
    @SerializedName("equityIds") val equityIds: String,
    @SerializedName("times") var times: Int,
    @SerializedName("timesEquityIds") val timesEquityIds: String
)
