/*
 * Truncates a millisecond timestamp to the start of its day and converts Long values to byte
 * arrays in either byte order. The endian wrappers delegate to toByteArray, which sizes by value
 * range, while toByteBig and toByteSmall size by hex digit count.
 */
package com.obdevex.aizo.ext

import java.util.Calendar

fun Long.cleanDay(): Long {
    // Calendar.getInstance() uses the default time zone and locale, so the result is local
    // midnight.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar.timeInMillis
}

/**
 * 默认大端模式（高位在前）
 */
fun Long.toByteArray(len: Int = -1, bigEndian: Boolean = true): ByteArray {
    var size = len
    // The automatic width is 1, 2, 3, 4 or 8 bytes and never 5 to 7, e.g. 0x100000000 gives 00 00
    // 00 01 00 00 00 00; an explicit len above 8 yields an empty array.
    if (size <= 0) {
        // 未指定长度时按数值范围取最小字节数
        size = if (this in Byte.MIN_VALUE..Byte.MAX_VALUE)
            1
        else if (this in Short.MIN_VALUE..Short.MAX_VALUE)
            2
        else if (this in -8388608..8388607)
            3
        else if (this in Int.MIN_VALUE..Int.MAX_VALUE)
            4
        else
            8
    } else if (size > 8) {
        return byteArrayOf()
    }
    val byteArray = ByteArray(size)
    if (bigEndian) {//大端
        for (i in 0 until size) {
            byteArray[i] = ((this ushr ((size - 1 - i) * 8)) and 0xFF).toByte()
        }
    } else {//小端
        for (i in 0 until size) {
            byteArray[i] = ((this ushr ((i) * 8)) and 0xFF).toByte()
        }
    }
    return byteArray
}

/**
 * 默认大端模式（高位在前）
 */
fun Long.toByteBig(len: Int = -1): ByteArray {
    val hexString = this.toString(16)
    val length = hexString.length
    val decimal: Long = this

    // Unlike Int.toByteBig, the width is not capped, e.g. 0x12345 has 5 hex digits and gives the 3
    // bytes 01 23 45.
    val byteArray = ByteArray(if (len > 0) len else length / 2 + length % 2)

    for (i in byteArray.indices) {
        byteArray[i] = ((decimal ushr ((byteArray.size - 1 - i) * 8)) and 0xFF).toByte()
    }
    return byteArray
}

fun Long.toByteBigEndian(len: Int = -1): ByteArray {
    return toByteArray(len, true)
}

/**
 * 小端模式（低位在前）
 */
fun Long.toByteSmall(len: Int = -1): ByteArray {
    val hexString = this.toString(16)
    val length = hexString.length
    val decimal: Long = this

    val byteArray = ByteArray(if (len > 0) len else length / 2 + length % 2)

    for (i in byteArray.indices) {
        byteArray[i] =
            ((Math.pow(256.0, (i).toDouble()).toLong() * 255L and decimal) shr (i * 8)).toByte()
    }
    return byteArray
}

fun Long.toByteSmallEndian(len: Int = -1): ByteArray {
    return toByteArray(len, false)
}

fun main() {
    listOf(
        Long.MAX_VALUE to "8字节最大值",
        Long.MIN_VALUE to "8字节最小值"
    ).forEach {
        val decimal: Long = it.first

        println(
            "${it.second}: $decimal (0x${
                decimal.toString(16).uppercase()
            }) -> BigEndian:${decimal.toByteBigEndian().toHex()}, SmallEndian:${
                decimal.toByteSmallEndian().toHex()
            }"
        )
    }
}
