package com.obdevex.aizo.ext

import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ble.ext.alogB
import java.util.Locale

/**
 * 校验和
 */
fun ByteArray?.checkSum():Long{
    var checkSum = 0L
    if ( this!=null && this.isNotEmpty()){
        for (i in this.indices) {
          // Each byte counts as unsigned 0..255, so FF 01 sums to 256, not 0.
          val num = byteArrayOf(this[i]).toIntBig()
            checkSum += num
        }
    }
    alogB(checkSum,"checkSum:")
    return checkSum
}

/**
 * 像素变小端
 */
fun ByteArray.pixelSmall(): ByteArray {
    // A trailing odd byte is dropped, so 01 02 03 04 05 becomes 02 01 04 03.
    val small = ByteArray(this.size / 2 * 2)
    for (i in 0 until this.size / 2) {
        small[i * 2] = this[i * 2 + 1]
        small[i * 2 + 1] = this[i * 2]
    }
    return small
}

/**
 * 顺序拷贝
 */
fun Array<out ByteArray>.sequCopy(target: ByteArray)  {
    // target must hold the total length of all arrays, or arraycopy throws. Empty arrays are
    // skipped.
    var index = 0
    forEach {
        if (it.isNotEmpty()) {
            System.arraycopy(it, 0, target, index, it.size)
            index += it.size
        }
    }
}

/**
 * 根据位置拆分
 */
fun ByteArray?.split(itemPosi: IntArray): List<ByteArray> {
    val list = mutableListOf<ByteArray>()
    if (this != null) {
        // Lengths are consumed in order from offset 0, and entries of zero or less are skipped. If
        // the lengths add up to more than the input, arraycopy throws.
        var pos = 0
        itemPosi.forEach {
            if (it > 0) {
                val item = ByteArray(it)
                System.arraycopy(
                    this, pos, item, 0, it
                );
                pos += it
                list.add(item)
            }
        }
    }
    return list
}
fun ByteArray.toBinaryString(): String {
    val sb = StringBuffer()
    this.forEach {
        sb.append(it.toBinaryString())
    }
    return sb.toString()
}

/**
 * 截取或在前面补零到指定长度
 */
fun ByteArray.toBytesLength(maxLength: Int = 0): ByteArray {
    // A non-positive maxLength returns the same array. A smaller maxLength keeps the leading
    // bytes, and a larger one right-aligns with zeros, so 01 02 to length 4 gives 00 00 01 02.
    if (maxLength <= 0) {
        return this
    } else if (maxLength <= this.size) {
        val buffer = ByteArray(maxLength)
        System.arraycopy(this, 0, buffer, 0, maxLength)
        return buffer
    } else {
        val buffer = ByteArray(maxLength)
        System.arraycopy(this, 0, buffer, maxLength - this.size, this.size)
        return buffer
    }
}

/**
 * 转16进制字符串
 */
fun ByteArray.toHex(isAddNone: Boolean = true): String {
    val hexString = StringBuffer()
    for (i in this.indices) {
        // With separators, 0A FF prints as "0A FF"; without them it prints as "0AFF".
        if (i != 0 && isAddNone) hexString.append(" ")
        var hex = Integer.toHexString(this[i].toInt() and 0xFF)
        if (hex.length == 1) hex = "0$hex"
        hexString.append(hex.uppercase(Locale.getDefault()))
    }
    return hexString.toString()
}

/**
 * 转成四个字节的无符号整数大端
 */
fun ByteArray.toIntBig(): Int {
    var int = 0
    for (i in this.indices) {
        // Infix calls group left to right, so each byte is masked to 0..255 and then shifted; 01
        // 00 gives 256.
        int += this[i].toInt() and 0xff shl (8 * (this.size - 1 - i))
    }
    return int
}
fun ByteArray.toIntBigEndian(): Int {
    if (this.size < 1 || this.size >= 5) {
        throw IllegalArgumentException("ByteArray length must be 1-4 bytes")
    }

    var long = 0
    for (i in this.indices) {
        long = long or ((this[i].toInt() and 0xFF) shl (8 * (this.size - 1 - i)))
    }

    // 检查最高位，如果最高位为1，则该long是负数，将高位全部补为1
    if (this.size < 4 && (this[0].toInt() and 0x80) != 0) {
        // For example, FF FE gives 0xFFFE in the loop. Because the top bit is set, the bits above
        // 16 become ones, which gives -2. A 4-byte input already fills all 32 bits.
        long = long or (-1 shl (this.size * 8))
    }

    return long
}

/**
 * 转成四个字节的无符号整数小端
 */
fun ByteArray.toIntSmall(): Int {
    var int = 0
    for (i in this.indices) {
        // Byte i lands at bit 8*i, so 00 01 gives 256.
        int += this[i].toInt() and 0xff shl (8 * i)
    }
    return int
}
fun ByteArray.toIntSmallEndian(): Int {
    if (this.size < 1 || this.size >= 5) {
        throw IllegalArgumentException("ByteArray length must be 1-4 bytes")
    }

    var long = 0
    for (i in this.indices) {
        long = long or ((this[i].toInt() and 0xFF) shl (8 * i))
    }

    // 检查最高位，如果最高位为1，则该long是负数，将高位全部补为1
    if (this.size < 4 && this.isNotEmpty() && (this.last().toInt() and 0x80) != 0) {
        // Here the sign comes from the last byte, which is the most significant in little-endian
        // order, so FE FF gives -2.
        long = long or (-1 shl (this.size * 8))
    }

    return long
}

/**
 * 转成八个字节的无符号整数大端
 */
fun ByteArray.toLongBig(): Long {
    var long = 0L
    for (i in this.indices) {
        // This is the same unsigned sum as toIntBig, but it is widened to Long before shifting, so
        // up to eight bytes fit.
        long += (this[i].toInt() and 0xff).toLong() shl (8 * (this.size - 1 - i))
    }
    return long
}
fun ByteArray.toLongBigEndian(): Long {
    if (this.size < 1 || this.size >= 9) {
        throw IllegalArgumentException("ByteArray length must be 1-8 bytes")
    }

    var long = 0L
    for (i in this.indices) {
        // toLong keeps the byte's sign, but the 0xFF mask is applied before the shift, so only
        // eight bits land in each slot.
        long = long or (this[i].toLong() and 0xFF shl (8 * (this.size - 1 - i)))
    }

    // 检查最高位，如果最高位为1，则该long是负数，将高位全部补为1
    if (this.size < 8 && (this[0].toInt() and 0x80) != 0) {
        // For example, 80 00 decodes to 0x8000, and filling the bits above 16 with ones turns it
        // into -32768.
        long = long or (-1L shl (this.size * 8))
    }

    return long
}
/**
 * 转成八个字节的无符号整数
 */
fun ByteArray.toLongSmall(): Long {
    var long = 0L
    for (i in this.indices) {
        // Byte i lands at bit 8*i of the Long, so 00 00 01 gives 65536.
        long += (this[i].toInt() and 0xff).toLong() shl (8 * i)
    }
    return long
}
fun ByteArray.toLongSmallEndian(): Long {
    if (this.size < 1 || this.size >= 9) {
        throw IllegalArgumentException("ByteArray length must be 1-8 bytes")
    }

    var long = 0L
    for (i in this.indices) {
        long = long or (this[i].toLong() and 0xFF shl (8 * i))
    }

    // 检查最高位，如果最高位为1，则该long是负数，将高位全部补为1
    if (this.size < 8 && this.isNotEmpty() && (this.last().toInt() and 0x80) != 0) {
        // The sign comes from the last byte, so 00 80 gives -32768.
        long = long or (-1L shl (this.size * 8))
    }

    return long
}
/**
 * 转成数据对象
 */
fun <T> ByteArray?.tryParse(parse: (ByteArray) -> T): T? {
   if (this == null) return null
    // Any exception from parse also becomes null, so a failed parse cannot be told apart from null
    // input.
    return runCatching { parse(this) }.getOrNull()
}

/**
 * 大头模式解析16进制unicode
 */
fun ByteArray.unicodeDecodeBig(): String {
    val str = StringBuffer()
    for (i in 0 until (this.size / 2)) {
        val byte = ByteArray(2)
        System.arraycopy(this, i * 2, byte, 0, 2)
        // Each pair is one big-endian code unit. Units whose hex text matches those zero forms are
        // dropped, and an odd trailing byte is ignored.
        if (byte.toIntBig().toHexString() == "0" || byte.toIntBig()
                .toHexString() == "00"
        ) continue
        str.append("\\u${byte.toIntBig().toHexString()}")
    }
    return str.toString().unicodeDecode()
}
/**
 * 小头模式解析16进制unicode
 */
fun ByteArray.unicodeDecodeSmall(): String {
    val str = StringBuffer()
    for (i in 0 until (this.size / 2)) {
        val byte = ByteArray(2)
        System.arraycopy(this, i * 2, byte, 0, 2)
        // This matches the big-endian decoder, except each pair is read low byte first, so 2D 4E
        // yields the unit that 4E 2D yields there.
        if (byte.toIntSmall().toHexString() == "0" || byte.toIntSmall()
                .toHexString() == "00"
        ) continue
        str.append("\\u${byte.toIntSmall().toHexString()}")
    }
    return str.toString().unicodeDecode()
}

/**
 * 8位二进制字符串
 */
fun Byte.toBinaryString(): String {
    // Masking to 0..255 and left-padding to eight digits gives 00000101 for 5 and 11111111 for -1.
    return String.format("%8s", Integer.toBinaryString(this.toInt() and 0xFF)).replace(" ", "0")
}

/**
 * 根据长度拆分
 */
fun ByteArray.split(itemMaxLength: Int): List<ByteArray> {
    val list = mutableListOf<ByteArray>()
    try {
        // The chunk count is rounded up, so 10 bytes with a maximum of 4 give chunks of 4, 4 and
        // 2. A maximum of zero throws ArithmeticException, which is caught below.
        val size = this.size / itemMaxLength + if (this.size % itemMaxLength > 0) 1 else 0
        var pos = 0

        for (i in 0 until size) {
            var itemLength = if (i != size - 1) itemMaxLength else if (this.size % itemMaxLength == 0) itemMaxLength else this.size % itemMaxLength

            if (itemLength > 0) {
                var item = ByteArray(itemLength)
                System.arraycopy(
                    this, pos, item, 0, itemLength
                )
                pos += itemLength
                list.add(item)
            }
        }
        return list
    } catch (e: Throwable) {
        // On any failure, chunks already built are discarded and an empty list is returned.
        alog(e)
        list.clear()
        return list
    }
}
