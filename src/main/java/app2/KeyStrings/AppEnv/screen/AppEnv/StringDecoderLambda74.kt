/*
 * Two-argument function object that disregards both arguments and always returns the Int supplied
 * at construction.
 */
package app2.KeyStrings.AppEnv.screen.AppEnv

import kotlin.jvm.internal.Lambda

typealias Lambda74 = (Any, Int) -> Int

class Lambda74Type(
    val baseUrl: Int
) : Lambda74, Lambda<Int>(2) {
    override fun invoke(p1: Any, p2: Int): Int {
        return baseUrl
    }
}
