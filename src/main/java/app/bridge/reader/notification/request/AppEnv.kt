package app.bridge.reader.notification.request

import java.util.concurrent.atomic.AtomicInteger

private val requestCode = AtomicInteger()

/** A new request code for each of the notification's pending intents, so that none replaces another. */
fun nextCode(): Int = requestCode.incrementAndGet()
