/*
 * Pairs a base URI with an array of chapter strings and compares instances by array content rather
 * than array identity.
 */
package com.teltavik.reader.audio.bean

data class AudioBean(
    val baseUri: String,
    val chapters: Array<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AudioBean

        if (baseUri != other.baseUri) return false
        if (!chapters.contentEquals(other.chapters)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = baseUri.hashCode()
        // Uses contentHashCode so arrays with equal content hash alike, which keeps hashing
        // consistent with equals.
        result = 31 * result + chapters.contentHashCode()
        return result
    }
}
