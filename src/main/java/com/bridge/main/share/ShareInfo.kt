package com.bridge.main.share

import android.graphics.Bitmap

/** What a share sends: the book, its cover and the text (a link) that the page hands over. */
data class ShareInfo(
    val bookId: String,
    val bookName: String?,
    val author: String?,
    val cover: Bitmap,
    val content: String?,
)
