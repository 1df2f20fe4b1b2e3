package app.ui.dialog.annotation.timer

import app.core.feature.player.service.PlayerManager

/** What the sleep timer does when its count reaches zero: playback pauses. */
object TimerFinishHandler {
    fun onCountdownFinished() {
        PlayerManager.pause()
    }
}
