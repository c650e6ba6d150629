/*
 * Converts Int values to bit strings, hex text and byte arrays of minimal or fixed width in either
 * byte order, and divides without failing on a zero divisor. The endian wrappers delegate to the
 * two-parameter toByteArray, while toByteBig and toByteSmall size their arrays from the hex digit
 * count. main prints boundary values at a 4-byte width.
 */
package com.obdevex.aizo.ext

fun Int.toHexString(): String {
    return Integer.toHexString(this)
}

/*int 与 布尔值的相互转换*/
fun Int.toBoolean(trueNum: Int = 1) = this == trueNum

/**
 * 默认补零
 */
fun Int.toByteString(minLength: Int): String {
    // Adding 0x100 forces 9 binary digits, so substring(1) keeps exactly the low 8 bits; e.g. 5
    // gives "00000101", which is stripped to "101" and padded to "0101" for minLength 4.
    val binaryString = Integer.toBinaryString((this and 0xFF) + 0x100).substring(1)
    var b = binaryString
    if (b.startsWith("0"))
        b = b.replace("^0*".toRegex(), "")
    if (b.length < minLength) {
        val buffer = StringBuffer()
        for (i in 0 until minLength - b.length) {
            buffer.append("0")
        }
        b = buffer.append(b).toString()
    }
    return b
}


/**
 * 默认大端模式（高位在前）
 */
fun Int.toByteArray(len: Int = -1, bigEndian: Boolean = true): ByteArray {
    var size = len
    // A non-positive len picks the fewest bytes whose signed range holds the value, e.g. 255 takes
    // 2 bytes (00 FF); a len over 4 returns an empty array, and a smaller len keeps only the low
    // bytes.
    if (size <= 0) {
        // 未指定长度时按数值范围取最小字节数
        size = if (this in Byte.MIN_VALUE..Byte.MAX_VALUE)
            1
        else if (this in Short.MIN_VALUE..Short.MAX_VALUE)
            2
        else if (this in -8388608..8388607)
            3
        else
            4
    } else if (size > 4) {
        return byteArrayOf()
    }
    val byteArray = ByteArray(size)

    if (bigEndian) {//大端
        for (i in 0 until size) {
            byteArray[i] = ((this ushr ((size - 1 - i) * 8)) and 0xFF).toByte()
        }
    } else {//小端
        for (i in 0 until size) {
            byteArray[i] = ((this ushr (i * 8)) and 0xFF).toByte()
        }
    }
    return byteArray
}

/**
 * 默认大端模式（高位在前）
 */
fun Int.toByteBig(len: Int = -1): ByteArray {
    val hexString = this.toString(16)
    val length = hexString.length
    val decimal: Long = this.toLong()

    // The width is half the hex digit count rounded up, capped at 4, e.g. 0xABC has 3 digits and
    // gives 2 bytes.
    val byteArray = ByteArray((if (len > 0) len else length / 2 + length % 2).coerceAtMost(4))

    for (i in byteArray.indices) {
        byteArray[i] = ((decimal ushr ((byteArray.size - 1 - i) * 8)) and 0xFF).toByte()
    }
    return byteArray
}

fun Int.toByteBigEndian(len: Int = -1): ByteArray {
    return toByteArray(len, true)
}

/**
 * 小端模式（低位在前）
 */
fun Int.toByteSmall(len: Int = -1): ByteArray {
    val hexString = this.toString(16)
    val length = hexString.length
    val decimal: Long = this.toLong()

    val byteArray = ByteArray((if (len > 0) len else length / 2 + length % 2).coerceAtMost(4))

    for (i in byteArray.indices) {
        byteArray[i] =
            ((((255 * Math.pow(256.0, (i).toDouble()))).toLong() and decimal) ushr (i * 8)).toByte()
    }
    return byteArray
}

fun Int.toByteSmallEndian(len: Int = -1): ByteArray {
    return toByteArray(len, false)
}

fun Int.toHex(maxlength: Int = 1): String {
    // With one argument, Kotlin resolves this to the single-parameter toByteArray below rather
    // than the overload that needs defaults, so the default width 1 keeps only the low byte.
    return toByteArray(maxlength).toHex()
}

fun Int.toByteArray(maxwidth: Int): ByteArray {
    val value = this
    return if (maxwidth > 4) {
        ByteArray(0)
    } else {
        val byteArray = if (value != null)
            ByteArray(maxwidth)
        else
            ByteArray(0)
        for (i in 0 until maxwidth)
            byteArray[i] = (value.shr((maxwidth - 1 - i) * 8) and 0xff).toByte()
        byteArray
    }
}


/**
 * 除法，除数为0时返回0
 */
infix fun Int.divApp(other: Int): Int {
    // Integer division truncates toward zero, so -7 divApp 2 is -3.
    return if (other == 0) 0 else this / other
}


/**
 * 除法，除数为0时返回0
 */
infix fun Int.divApp(other: Float): Float {
    return if (other == 0f) 0f else this / other
}

/**
 * 除法，除数为0时返回0
 */
infix fun Int.divApp(other: Double): Double {
    return if (other == 0.0) 0.0 else this / other
}


fun main() {
    listOf(
        Byte.MAX_VALUE.toInt() to "1字节最大值",
        Byte.MIN_VALUE.toInt() to "1字节最小值",
        255 to "刚好超过1字节无符号",
        Short.MAX_VALUE.toInt() to "2字节最大值",
        Short.MIN_VALUE.toInt() to "2字节最小值",
        65535 to "刚好超过2字节无符号",
        8388607 to "3字节最大值",
        -8388608 to "3字节最小值",
        16777215 to "刚好超过3字节无符号",
        Int.MAX_VALUE to "4字节最大值",
        Int.MIN_VALUE to "4字节最小值",
        0.toInt() to "零值"
    ).forEach {
        val decimal: Int = it.first

        println(
            "${it.second}: $decimal (0x${
                decimal.toLong().toString(16).uppercase()
            }) -> BigEndian:${decimal.toByteBigEndian(4).toHex()}, SmallEndian:${
                decimal.toByteSmallEndian(4).toHex()
            }"
        )
    }
}
