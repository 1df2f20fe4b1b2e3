/*
 * Mutable reply holder with timestamp, signature, the Int has, and endTime.
 */
package com.teltavik.reader.read.model

data class QueryEquityResponse(
    var timestamp: Long,
    var signature: String,
    var has: Int,
    var endTime: Long
)
