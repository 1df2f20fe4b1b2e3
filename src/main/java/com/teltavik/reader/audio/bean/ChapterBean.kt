/*
 * Gson-mapped chapter whose times are body properties, default to zero and are left out of
 * data-class equality.
 */
package com.teltavik.reader.audio.bean

import com.google.gson.annotations.SerializedName

data class ChapterBean(
    @SerializedName("chapter")
    val chapter: String
) {

    @SerializedName("startTime")
    var startTime: Long = 0L

    @SerializedName("endTime")
    var endTime: Long = 0L

}
