/*
 * Gson-mapped record binding name, headId and timbreTag to JSON keys of the same names.
 */
package com.teltavik.reader.audio.bean

import com.google.gson.annotations.SerializedName

data class ReadTimbreBean(
    @SerializedName("name")
    val name: String,
    @SerializedName("headId")
    val headId: Int,
    @SerializedName("timbreTag")
    val timbreTag: String
) {

}
