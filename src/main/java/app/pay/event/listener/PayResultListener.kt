package app.pay.event.listener

import app.pay.event.PayResult

interface PayResultListener {
    fun onPayResult(result: PayResult)
}
