package com.obdevex.ringsdk.ext

import com.obdevex.aizo.ext.appendToBytes
import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.ext.toHexString
import com.obdevex.aizo.ext.toIntBig
import java.math.BigInteger
import java.util.Calendar

/**
 * 是否全空
 */
fun ByteArray.allNull() = this.all { it == 0xFF.toByte() }

/**
 * 全空或0
 */
fun ByteArray.allNullOrZero() = allNull() || allZero()

/**
 * 全0
 */
fun ByteArray.allZero() = this.all { it == 0.toByte() }

/**
 * 字节转二进制
 */
fun Byte.byteToBinary() = byteArrayOf(this).byteToBinary()

/**
 * 字节数组转二进制
 */
fun ByteArray.bytesToBinary(): String {
    return StringBuffer().apply {
        for (i in 0 until this@bytesToBinary.size) {
            val hv: String = byteArrayOf(this@bytesToBinary[i]).byteToBinary()
            append(hv)
        }
    }.toString()
}

/**
 * 字节数组转二进制日志
 */
fun ByteArray.bytesToBinaryLog(): String {
    return StringBuffer().apply {
        for (i in 0 until this@bytesToBinaryLog.size) {
            val hv: String = byteArrayOf(this@bytesToBinaryLog[i]).byteToBinary()
            // A comma goes before every byte but the first, for example "00000101,10100000".
            if (i != 0) {
                append(",")
            }
            append(hv)
        }
    }.toString()
}

/**
 * 字节数组转有符号int
 * 示例11 0xf3ff -> -13
 */
fun ByteArray.bytesToSignInt(): Int = (this[1].toInt() shl 8) or (this[0].toInt() and 0xff)

/**
 * 由unicode字符串转字符,例\u6211
 */
fun decode1(unicode: String): Char {
    val data = unicode.toInt(16)
    return data.toChar()
}

/**
 * 从右往左第几个bit替换
 */
fun ByteArray.replacePosi(posi: Int, value: Int): ByteArray {
    // Positions count from the lowest bit of the last byte. Edits are made in place, and an
    // out-of-range posi or a value other than 0 or 1 leaves the array as it is.
    if (posi >= this.size * Byte.SIZE_BITS || posi < 0) return this
    if (value == 0 || value == 1) {
        // With size 2 and posi 9, this picks byte 0, bit 1, which is string index 6. Setting 1 on
        // [0x00, 0x00] gives [0x02, 0x00].
        val currIntPosi = size - 1 - posi / Byte.SIZE_BITS
        val currBinPosi = posi % Byte.SIZE_BITS
        this[currIntPosi] =
            this[currIntPosi].byteToBinary().replaceRange(7 - currBinPosi, 8 - currBinPosi, "$value").toString().toInt(2).toByte()
    }
    return this
}

/**
 * 从右往左第几位bit
 */
fun ByteArray.rightPosi(posi: Int): Int {
    // Uses the same indexing as replacePosi, and positions outside the array read as 0.
    if (posi >= this.size * Byte.SIZE_BITS || posi < 0) return 0
    val currIntPosi = size - 1 - posi / Byte.SIZE_BITS
    val currBinPosi = posi % Byte.SIZE_BITS
    return this[currIntPosi].byteToBinary().substring(7 - currBinPosi, 8 - currBinPosi).toInt()
}

/**
 *  转byte数组
 */
fun Int.toByteArray(): ByteArray =
    byteArrayOf(((this ushr 8) and 0xFF).toByte(), (this and 0xFF).toByte())

/**
 * 调整byte数组长度为maxLength, 不足时左边补0, 超出时截取前maxLength个, maxLength小于等于0的时候返回原数组
 */
fun ByteArray.toBytesLength(maxLength: Int = 0): ByteArray {
    // A new array keeps the leading bytes when shrinking and pads on the left when growing:
    // [1,2,3] to 2 gives [1,2], and to 5 gives [0,0,1,2,3].
    if (maxLength <= 0 ) return this
    if (maxLength <= size) {
        val out = ByteArray(maxLength)
        System.arraycopy(this, 0, out, 0, maxLength)
        return out
    }
    val out = ByteArray(maxLength);
    System.arraycopy(this, 0, out, maxLength - size, size);
    return out
}

/**
 * [year, mon, date, hour, minutes, seconds] -> timeInMills
 */
fun ByteArray.toTimeInMillis(): Long {
    // The year byte is an offset from 2000 and the month is 1-based, so 1 becomes Calendar month
    // 0. Fields use the default time zone.
    return Calendar.getInstance().apply {
        set(2000 + this@toTimeInMillis[0], this@toTimeInMillis[1] - 1, this@toTimeInMillis[2].toInt(), this@toTimeInMillis[3].toInt(), this@toTimeInMillis[4].toInt(), this@toTimeInMillis[5].toInt())
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}

/**
 * 解码, 由字节数组转字符串,例[62,11]->'我'
 */
fun ByteArray.unicodeDecode(): String {
    val result = java.lang.StringBuffer()
    val size = this.size / 2
    // Takes two bytes per char. An odd trailing byte is dropped, and pairs whose hex is "0" are
    // skipped.
    for (i in 0 until size) {
        val bt = ByteArray(2).apply {
            System.arraycopy(this@unicodeDecode, i * 2, this, 0, 2)
        }
        if (bt.toIntBig().toHexString() == "0") continue
        result.append("\\u" + bt.toIntBig().toHexString())
    }
    return result.toString().unicodeDecode()
}

/**
 * 编码, 字符串转字节数组,'我'->[62,11]
 */
fun String.unicodeEncode(): ByteArray {
    val charArray = this.toCharArray()
    val byteList = charArray.map { it.code.toByteBig(2) }
    return byteList.appendToBytes()
}

/**
 * Signum 1 reads the bytes as unsigned, so 0xF3 gives "11110011" and 0x05 gives "101", which %8s
 * pads to "00000101".
 */
fun ByteArray.byteToBinary(): String = "%8s".format(BigInteger(1, this).toString(2)).replace(" ", "0")

/**
 * 由unicode编码转字符串,例\u6211\u7231\u4f60 - > 我爱你
 */
fun String.unicodeDecode(): String {
    val list = this.split("\\u").map {
        if (it.isNotBlank()) decode1(it) else null
    }.filterNotNull().toCharArray()
    return String(list)
}
