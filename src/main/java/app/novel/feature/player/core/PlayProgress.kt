package app.novel.feature.player.core

/** The position in the chapter in play, in milliseconds, as the mini-player's progress reads it. */
class PlayProgress(val lastUpdateTime: Long)
