/*
 * Formats Float and Double values with NumberUtils.format at 0, 1 or 2 fraction digits, half-up by
 * default. It also maps values to an Int via toRoundingInt and compliance(0, 100).
 */
package com.obdevex.ringsdk.ext

import com.blankj.utilcode.util.NumberUtils
import com.brinobex.product.ext.compliance
import com.brinobex.product.ext.toRoundingInt

/**
 * 四舍五入
 */
fun Float.to0Str(isHalfUp: Boolean = true) = NumberUtils.format(this, 0, isHalfUp)

/**
 * isHalfUp is handed straight to NumberUtils.format.
 */
fun Float.to1Str(isHalfUp: Boolean = true) = NumberUtils.format(this, 1, isHalfUp)

fun Float.to2Str(isHalfUp: Boolean = true) = NumberUtils.format(this, 2, isHalfUp)

fun Float.toPercentage(): Int {
    return this.toRoundingInt().compliance(0, 100)
}

/**
 * 四舍五入
 */
fun Double.to0Str(isHalfUp: Boolean = true) = NumberUtils.format(this, 0, isHalfUp)

fun Double.to2Str(isHalfUp: Boolean = true) = NumberUtils.format(this, 2, isHalfUp)

fun Double.toPercentage(): Int {
    return this.toRoundingInt().compliance(0, 100)
}
