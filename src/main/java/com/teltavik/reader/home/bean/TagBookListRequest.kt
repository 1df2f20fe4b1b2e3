/*
 * Carries one immutable tag id, and equality compares that id alone.
 */
package com.teltavik.reader.home.bean

data class TagBookListRequest(val tagId: Int)
