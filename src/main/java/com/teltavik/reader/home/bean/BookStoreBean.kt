package com.teltavik.reader.home.bean

import com.teltavik.reader.category.bean.Category

/** The daily picks as the first category of the book store, named after the daily tag. */
fun makeDailyRecommendCategory(name: String): Category = Category(name = name)
