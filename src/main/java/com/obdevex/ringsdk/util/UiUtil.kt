/*
 * Formats a float with a fixed number of decimals using half-up rounding, without exponent
 * notation.
 */
package com.obdevex.ringsdk.util

import java.math.BigDecimal

object UiUtil {
    /**
     * 浮点数，保留几位小数
     */

    fun getFloatKeepStr(f: Float, scale: Int): String {
        return BigDecimal(f.toDouble())
            .setScale(scale, BigDecimal.ROUND_HALF_UP)
            .toPlainString()
    }
}
