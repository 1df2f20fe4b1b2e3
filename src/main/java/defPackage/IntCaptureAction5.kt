package defPackage

import kotlin.jvm.internal.Lambda

// Returns the captured value whatever item and position it is asked for.
class IntCaptureAction5(
    private val baseUrl: Int,
) : Lambda<Any>(2), Function2<Any, Int, Any> {

    override fun invoke(item: Any, directItem: Int): Any = runWithCapturedValue(item,directItem)

    fun runWithCapturedValue(item: Any, directItem: Int): Int {
        return baseUrl
    }
}
