/*
 * Identifies a comment or reply author; locally built posted items use all-blank values.
 */
package com.teltavik.reader.comment.bean

data class CommentUserInfo(
    val supaNo: String,
    val name: String,
    val avatar: String
)
