package app.user.core

import app.user.core.listener.StateListener
import java.util.concurrent.CopyOnWriteArrayList

/** A change of the account's state; active when a user is signed in. */
class StateEvent(private val active: Boolean) {
    fun isActive(): Boolean = active
}

/** Hands the account's state changes to the listeners that screens register. */
class AccountManager private constructor() {
    private val events = StateEvents()

    fun stateEvents(): StateEvents = events

    class StateEvents {
        private val listeners = CopyOnWriteArrayList<StateListener>()

        fun addListener(listener: StateListener) {
            listeners.addIfAbsent(listener)
        }

        fun removeListener(listener: StateListener) {
            listeners.remove(listener)
        }

        fun post(event: StateEvent) {
            listeners.forEach { it.onStateChanged(event) }
        }
    }

    companion object {
        private val instance = AccountManager()

        @JvmStatic
        fun getInstance(): AccountManager = instance
    }
}
