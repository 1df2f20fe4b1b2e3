package app.core.player.service.access

import android.content.Context
import app.core.feature.player.service.PlayerManager

/** Called on the main thread when a chapter the user has no access to has played to its end. */
object AccessGuard {
    /** Hands the locked chapter to the listening screen, which offers to unlock it. */
    fun onAccessDenied(context: Context) {
        PlayerManager.requestUnlock()
    }
}
