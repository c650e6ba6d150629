package com.obdevex.ringsdk.ext

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 保留一位小数
 */
fun Float.fmt1(): Float = BigDecimal("$this").setScale(1, RoundingMode.HALF_UP).toFloat()

/**
 * float转int 取最接近的整数(.5时取偶数)
 */
fun Float.roundToInt1() = Math.rint(this.toDouble()).toFloat().toInt()
