/*
 * Describes one chapter's audio: its name, voice name, subtitle URL and audio URL.
 */
package com.teltavik.reader.player.bean

import java.io.Serializable

data class ChapterAudio(
    val name:String,
    val voiceName:String,
    val subtitleUrl:String,
    val audioUrl:String,
):Serializable
