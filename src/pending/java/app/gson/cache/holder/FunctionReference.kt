/*
 * Decides whether a product's equity is still usable, and polls that decision on a countdown.
 * refresh checks the MessageFormatter.isEnabled gate first. It then fetches an EquityLogId through
 * SUCCESS_CODE and lets refreshObservable choose one entry for the product. The entry passes if
 * its frequency-based or time-based equity meets the thresholds from DebugConfig.currentTime().
 * showMessage calls refresh from each countdown tick on an IO coroutine, skipping the call while
 * the volatile running flag is set, and gives the caller true on a pass or false, with a
 * DebugConfig.rollback, when the ticks run out.
 */
package app.gson.cache.holder

import com.brilaria.lazyprofit.bean.EquityLogId
import com.brilaria.lazyprofit.bean.VipGoods

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.gson.cache.DebugConfig
import app.gson.cache.api.ApiClient
import app.codec.zip.util.CodecException
import app.gson.cache.log.TradeLog
import app.browser.chrome.callback.VipGoodsPicker
import com.brilaria.lazyprofit.report.EquityLogReporter
import app.core.log.state.Logger
import app.order.service.impl.EquityResolver
import app.ui.dialog.ByteTextHelper
import app.data.equity.snapshot.FrequencyBasedEquity

class FunctionReference {
    /**
     * Holds the countdown started by showMessage so that the tick and finish callbacks can cancel
     * it once a result is delivered.
     */
    private var job: Job? = null

    /**
     * Volatile because refresh writes it while ticks running on Dispatchers.IO read it through
     * isRunning.
     */
    @Volatile
    private var running = false

    init {
        AtomicInteger(1)
    }

    /**
     * choose(entityTradeList, product) on this picker selects the single entry whose equities
     * refresh checks.
     */
    private var refreshObservable: VipGoodsPicker = EquityResolver()

    private var SUCCESS_CODE: Logger = EquityLogReporter(apiClient = ApiClient.get())


    companion object {
        val FAILURE_CODE = ByteTextHelper.toText(byteArrayOf(), byteArrayOf())
    }


    fun isRunning(): Boolean {
        return running
    }

    /**
     * Loads the equity list, picks the entry for [product] and checks whether
     * its frequency-based or time-based equity is still usable.
     */
    fun refresh(product: VipGoods?): Boolean {
        TradeLog.printInfo(ByteTextHelper.toText(byteArrayOf(), byteArrayOf()), FAILURE_CODE)
        // Set before the gate check; the gate's early return and both catch blocks clear it again.
        running = true
        if (!MessageFormatter.isEnabled(FrequencyBasedEquity.refreshObservable())) {
            running = false
            TradeLog.printInfo(ByteTextHelper.toText(byteArrayOf(), byteArrayOf()), FAILURE_CODE)
            return false
        }
        var startTime = 0L
        var res = false
        try {
            startTime = System.currentTimeMillis()
            val logIdBean: EquityLogId? = SUCCESS_CODE.getLogId()
            val entityTradeList = logIdBean?.equityList
            // requestId falls back when no log id bean came back, so the timing and report calls
            // still get a non-null value.
            val requestId = logIdBean?.logId ?: ""

            Analytics.reportTiming(
                ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
                System.currentTimeMillis() - startTime,
                ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
                requestId
            )
            // A null or empty list skips the checks and leaves res false, but the list is still
            // reported below.
            if (!entityTradeList.isNullOrEmpty()) {
                val entityTradePicked =
                    refreshObservable.choose(entityTradeList, product)
                val appTime = DebugConfig.currentTime()

                val equityEntity = entityTradePicked.frequencyBasedEquity
                if (equityEntity != null) {
                    // With a matching type, count must reach appTime.minCount, so count 3 with
                    // minCount 5 fails; with a different type, any positive count passes, so count
                    // 3 passes.
                    if (appTime.equityType == equityEntity.type) {
                        if (equityEntity.count >= appTime.minCount) {
                            running = false
                            res = true
                        }
                    } else if (equityEntity.count > 0) {
                        running = false
                        res = true
                    }
                }

                // Checked even when the frequency-based equity already passed; either one passing
                // is enough to set res.
                val timeEntity = entityTradePicked.timeBasedEquity
                if (timeEntity != null) {
                    // With a matching type, the expire time is compared against
                    // appTime.minExpireTime; otherwise it only has to lie after the current
                    // wall-clock time in milliseconds.
                    val valid = if (appTime.equityType == timeEntity.type) {
                        timeEntity.expireTime >= appTime.minExpireTime
                    } else {
                        timeEntity.expireTime > System.currentTimeMillis()
                    }
                    if (valid) {
                        running = false
                        res = true
                    }
                }

                // Only a passing entry is handed to DebugConfig.clear.
                if (res) {
                    DebugConfig.clear(entityTradePicked, true)
                }
            }
            Analytics.report(
                ByteTextHelper.toText(byteArrayOf(), byteArrayOf()), requestId, entityTradeList
            )
        } catch (e: CodecException) {
            // CodecException is caught before the general Exception so that its numeric code and
            // errorMessage reach logTiming and the error log.
            running = false
            logTiming(
                System.currentTimeMillis() - startTime,
                e.code.toString(),
                e.errorMessage
            )
            TradeLog.printError(
                ByteTextHelper.toText(byteArrayOf(), byteArrayOf()) + e.code +
                    ByteTextHelper.toText(byteArrayOf(), byteArrayOf()) + e.errorMessage,
                FAILURE_CODE
            )
        } catch (e: Exception) {
            e.printStackTrace()
            running = false
            logTiming(
                System.currentTimeMillis() - startTime,
                ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
                e.message
            )
            TradeLog.printError(
                ByteTextHelper.toText(byteArrayOf(), byteArrayOf()) + e.message,
                FAILURE_CODE
            )
        }
        // Reached after the try block and after either catch, so a failure makes refresh return
        // false instead of throwing.
        TradeLog.printInfo(ByteTextHelper.toText(byteArrayOf(), byteArrayOf()) + res, FAILURE_CODE)
        return res
    }


    /**
     * Retries [refresh] once per second tick of a countdown; reports true on the
     * first success, or false when the countdown runs out.
     */
    fun showMessage(product: VipGoods?, action: (Boolean) -> Unit) {
        // 10000 divided by 1000 gives a countdown length of 10.
        val total = 10000L / 1000
        var elapsed = 0
        job = CountdownTimer.start(
            total.toInt(),
            MainScope(),
            { secondsLeft: Int ->
                MainScope().launch(Dispatchers.IO) {
                    // Converts seconds left into a one-based tick count: with total 10,
                    // secondsLeft 10 gives elapsed 1 and secondsLeft 1 gives elapsed 10.
                    elapsed = total.toInt() - secondsLeft + 1
                    TradeLog.printDebug(
                        ByteTextHelper.toText(byteArrayOf(), byteArrayOf()) + elapsed +
                            ByteTextHelper.toText(byteArrayOf(), byteArrayOf()) + isRunning() + ".",
                        ByteTextHelper.toText(byteArrayOf(), byteArrayOf())
                    )
                    // isRunning() is checked first, so a tick skips refresh entirely while the
                    // flag is still set.
                    if (!isRunning() && refresh(product)) {
                        TradeLog.printInfo(
                            ByteTextHelper.toText(byteArrayOf(), byteArrayOf()) + elapsed +
                                ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
                            ByteTextHelper.toText(byteArrayOf(), byteArrayOf())
                        )
                        // The caller's callback and the cancellation run on the main dispatcher;
                        // cancelling job ends the countdown it holds, so true is delivered once.
                        withContext(Dispatchers.Main) {
                            action(true)
                            job?.cancel()
                        }
                    }
                }
            },
            {
                TradeLog.printInfo(
                    ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
                    ByteTextHelper.toText(byteArrayOf(), byteArrayOf())
                )
            },
            {
                // elapsed reaches total only if the last tick ran, and then the product is rolled
                // back and action(false) is called; otherwise this callback reports no result.
                if (elapsed >= total.toInt()) {
                    TradeLog.printWarn(
                        ByteTextHelper.toText(byteArrayOf(), byteArrayOf()) + elapsed +
                            ByteTextHelper.toText(byteArrayOf(), byteArrayOf()) + total +
                            ByteTextHelper.toText(byteArrayOf(), byteArrayOf())
                    )
                    TradeLog.printError(
                        ByteTextHelper.toText(byteArrayOf(), byteArrayOf()) + product?.describe(),
                        ByteTextHelper.toText(byteArrayOf(), byteArrayOf())
                    )
                    DebugConfig.rollback(product)
                    action(false)
                } else {
                    TradeLog.printInfo(
                        ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
                        ByteTextHelper.toText(byteArrayOf(), byteArrayOf())
                    )
                }
                job?.cancel()
            }
        )
    }

    /**
     * Sends the same code and value both to Analytics.reportTiming together with the duration and
     * to Analytics.report; refresh's catch blocks call it with a CodecException code or the
     * exception message.
     */
    fun logTiming(duration: Long, template: String, value: String?) {
        Analytics.reportTiming(
            ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
            duration,
            ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
            code = template,
            value = value
        )

        Analytics.report(
            ByteTextHelper.toText(byteArrayOf(), byteArrayOf()), code = template, value = value
        )
    }

}
