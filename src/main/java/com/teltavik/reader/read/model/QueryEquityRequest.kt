/*
 * Mutable holder for an equity query: ids, name, timestamp and signature.
 */
package com.teltavik.reader.read.model

data class QueryEquityRequest(
    var equityId: String,
    var equityName: String,
    var timestamp: Long,
    var signature: String,
    var appId: String
)
