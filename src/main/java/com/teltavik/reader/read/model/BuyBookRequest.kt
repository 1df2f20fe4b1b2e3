package com.teltavik.reader.read.model

data class BuyBookRequest(val bookId: String)
