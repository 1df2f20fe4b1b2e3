package com.teltavik.reader.read.model

data class BookDetailRequest(val bookId: String, val chapterId: Int, val acceptPlugin: Boolean)
