package app.novel.feature.player.service

import app.core.feature.player.service.PlayerManager

/** The listening session that the mini-player stands for; closing it hides the mini-player. */
class PlayerSession private constructor() {
    fun close() {
        PlayerManager.closeSession()
    }

    companion object {
        private val instance = PlayerSession()

        @JvmStatic
        fun getInstance(): PlayerSession = instance
    }
}
