package com.brinobex.product.ext

import kotlinx.coroutines.Job
import kotlin.math.roundToInt

/** Rounds half up to the nearest int, for example 2.5 gives 3. */
fun Float.toRoundingInt(): Int = roundToInt()

fun Double.toRoundingInt(): Int = roundToInt()

/** Keeps the value within [min, max]. */
fun Int.compliance(min: Int, max: Int): Int = coerceIn(min, max)

fun Float.compliance(min: Float, max: Float): Float = coerceIn(min, max)

/** Division that gives 0 for a divisor of 0. */
fun Float.toDiv(divisor: Int): Float = if (divisor == 0) 0f else this / divisor

fun Int.toDiv(divisor: Int): Float = if (divisor == 0) 0f else this.toFloat() / divisor

fun Int.pow(n: Int): Double = Math.pow(this.toDouble(), n.toDouble())

/** The bytes as upper-case hex, two digits each, no separator. */
fun ByteArray.toHex(): String = joinToString("") { "%02X".format(it) }

/** Cancels the job, if there is one. */
fun Job?.toCancle() {
    this?.cancel()
}

fun Float.toDiv(divisor: Long): Float = if (divisor == 0L) 0f else this / divisor
