@file:JvmName("KotlinResults")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

/**
 * kotlin.Result's static members as the decompiled Java calls them (`Result.constructor_impl` ...):
 * their JVM names (`constructor-impl` ...) can't be written in Java. A Result value is the
 * raw value, or a Result.Failure holding the exception.
 */
fun constructor_impl(value: Any?): Any? = value

fun exceptionOrNull_impl(value: Any?): Throwable? = (value as? Result.Failure)?.exception

fun isSuccess_impl(value: Any?): Boolean = value !is Result.Failure

fun isFailure_impl(value: Any?): Boolean = value is Result.Failure

fun box_impl(value: Any?): Any = if (value is Result.Failure) Result.failure<Any?>(value.exception) else Result.success(value)
