package com.obdevex.aizo.ext

import encoding.EncodingOption
import java.nio.charset.Charset

/**
 * Null or empty gives 0, and so does any length other than 4 or 8. "11111111" parses to 255, which
 * toByte wraps to -1.
 */
internal fun String?.binaryToByte(): Byte {
    if (this.isNullOrEmpty()) return 0.toByte()
    return when (length) {
        8 -> toInt(2).toByte()
        4 -> toInt(2).toByte()
        else -> 0.toByte()
    }
}

internal fun String.binaryToBytes(): ByteArray {
    var txt = this
    // Left-pads with zeros to a multiple of 8, so "101" becomes "00000101", which is 5.
    if (length % 8 > 0) {
        val str = StringBuilder()
        for (i in 0 until 8 - (length % 8)) {
            str.append("0")
        }
        str.append(this)
        txt = str.toString()
    }

    val datas = ByteArray(txt.length / 8)
    for (i in datas.indices) {
        var index_str = txt.substring(i * 8, (i + 1) * 8)
        if (index_str.length < 8) {
            index_str = String.format("%8s", index_str).replace(" ", "0")
        }
        datas[i] = (index_str.toInt(2) and 255).toByte()
    }

    return datas
}

internal fun String.binaryToInt(): Int {
    return toInt(2)
}


fun String.unicodeEncode(): ByteArray {
    val list = toCharArray().map { it.toInt().toByteBig(2) }
    return list.appendToBytes()
}

fun String.unicodeDecode():String{
    return split("\\u").map {
        if (it.isNotBlank()) decode(it)
        else null
    }.filterNotNull().toCharArray().let { String(it) }
}

fun String?.toByteArraryByByte(charset: EncodingOption = UF8(), maxByte: Int): ByteArray {
    val str = subStringByByte(charset, maxByte)
    return str.toByteArray(Charset.forName(charset.name))
}

fun String?.subStringByByte(charset: EncodingOption = UF8(), maxByte: Int): String {
    if (isNullOrBlank()) return ""
    val bytes = toByteArray(Charset.forName(charset.name))
    // Text with fewer bytes than maxByte comes back unchanged, and blank text comes back as "".
    // Otherwise maxByte is at most the byte count.
    if (bytes.size < maxByte) return this /*返回原始字符串*/
    var i: Int = 0
    var f = maxByte - 1
    // Counts the bytes at the end of the cut that have the high bit set. For UTF-8 "a中x" with
    // maxByte 3, this gives i=2. Since 2%3≠0, the cut shrinks to 1 byte, which is "a".
    while (f > -1 && bytes[f] < 0) {
        i++
        f--
    }
    return if (i % charset.value == 0) {
        val map = String(bytes, 0, maxByte, Charset.forName(charset.name))
        map
    } else {
        val value = maxByte - i % charset.value
        String(bytes, 0, value, Charset.forName(charset.name))
    }
}

fun String?.toFloatDefault(default: Float = 0f): Float {
    if (this == null) return default
    // Any exception, not only a bad number, gives default.
    return try { toFloat() } catch (e: Throwable) { default }
}

fun String?.toIntDefault(default: Int = 0): Int {
    if (this == null) return default
    return try { toInt() } catch (e: Throwable) { default }
}


internal fun String.toByte() = when (length) {
    8 -> toInt(2).toByte()
    4 -> toInt(2).toByte()
    else -> 0.toByte()
}

/**
 * 字符串转byte
 */
internal fun String.hexToByte() = toInt(16).toByte()

/**
 * 字符串转byte   ex 10 20 30 40
 */
internal fun String.hexToBytes(): ByteArray? {
    // For example, "10 20" gives [16, 32]. A doubled space gives an empty token, and that token
    // throws.
    val arr = split(" ").takeIf { it.isNotEmpty() } ?: return null
    return ByteArray(arr.size) { index -> arr[index].hexToByte() }
}


fun String.splitArray(length: Int, size: Int): List<String> {
    val dateList = mutableListOf<String>()
    for (index in 0 until size) {
        // the last chunk may be shorter than length
        val index_str = substring(index * length, minOf((index + 1) * length, this.length))
        dateList.add(index_str)
    }
    return dateList
}

fun String.splitLength(length: Int): List<String> {
    // For "abcde" and length 2, this gives chunks "ab", "cd" and "e". A length of 0 throws.
    val total = this.length / length
    return splitArray(length, if (this.length % length != 0) total + 1 else total)
}

fun String.toBytesLength(maxLength: Int = 0): ByteArray {
    return toByteArray().toBytesLength(maxLength)
}

private fun decode(unicode: String): Char {
    return unicode.toInt(16).toChar()
}





internal fun String.toBytes(): ByteArray {
    val listString = splitLength(8)

    return listString
        .let { list ->
            ByteArray(list.size) { index ->
                var str = list[index] ?: "00000000"
                when {
                    // Only the last chunk can be short. It is right-padded to 4 digits, or to 8 if
                    // it has 5-7 digits, so "11" becomes "1100", which is 12.
                    str.length < 4 -> {
                        (0 until 4 - str.length).forEach { _ ->
                            str += "0"
                        }
                    }
                    str.length < 8 && str.length != 4 -> {
                        (0 until 8 - str.length).forEach { _ ->
                            str += "0"
                        }
                    }
                }
                val byte_info = str.toByte()
                byte_info
            }
        }
}

fun String?.toMac():String{
    if (this.isNullOrBlank() || this.length < 12)return ""
    // Only the first 12 characters are used: "a1b2c3d4e5f6" gives "A1:B2:C3:D4:E5:F6".
    return buildString {
        for (index in 0..5){
            append(subSequence(index * 2,(index + 1) * 2))
            if (index == 5)continue
            append(":")
        }
    }.uppercase()
}
