/*
 * Carries one immutable page size value, and equality compares that value alone.
 */
package com.teltavik.reader.home.bean

data class BookStoreInitRequest(val pageSize: Int)
