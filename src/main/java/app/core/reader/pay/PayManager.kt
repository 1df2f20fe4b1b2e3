package app.core.reader.pay

import android.app.Activity
import app.pay.event.PayResult
import app.pay.event.listener.PayResultListener

/**
 * The reader's side of billing: screens register for purchase outcomes, and a screen names the
 * place a purchase would start from. Billing is a stand-in here: nothing is bought, so no outcome
 * other than unpaid is ever posted.
 */
object PayManager {
    private val listeners = ArrayList<PayResultListener>()

    /** Where the next purchase starts from (a tag naming the screen and book). */
    var source: String? = null
        private set

    fun register(listener: PayResultListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun unregister(listener: PayResultListener) {
        listeners.remove(listener)
    }

    fun prepare(activity: Activity, source: String) {
        this.source = source
    }

    fun post(result: PayResult) {
        listeners.toList().forEach { it.onPayResult(result) }
    }
}
