package app.user.core.listener

import app.user.core.StateEvent

/** Told when the account's state changes. */
interface StateListener {
    fun onStateChanged(event: StateEvent)
}
