/*
 * Computes the Ogg page checksum and writes it little-endian into the page's checksum field. The
 * checksum is a table-driven CRC-32 with polynomial 0x04c11db7, processed most significant bit
 * first, starting from 0 with no final inversion.
 */
package com.obdevex.ringsdk.util.opusogg

/**
 * ogg 格式crc校验算法
 */
object OggCrcUtil {

    /**
     * OGG CRC校验算法
     */
    // 生成CRC表
    val CRC_TABLE = IntArray(256).apply {
        for (i in 0..255) {
            var r = i shl 24
            for (j in 0..7) {
                // -0x80000000 is the Int with only the top bit set, so bit is nonzero exactly when
                // the next shift pushes a 1 out.
                val bit = r and -0x80000000
                r = r shl 1
                if (bit != 0) {
                    r = r xor 0x04c11db7
                }
            }
            this[i] = r
        }
    }


    // 计算OGG CRC，crcOffset处的4个字节按0参与计算
    fun calculateOggCRC(data: ByteArray, offset: Int, length: Int, crcOffset: Int): Int {
        var crc = 0
        for (i in offset until offset + length) {
            val dataByte = data[i].toInt() and 0xFF
            // crcOffset is relative to offset. The four checksum bytes are hashed as 0, so the
            // result matches a page whose field is zeroed, whatever the field held before.
            if (i >= offset + crcOffset && i < offset + crcOffset + 4) {
                // CRC字段按0处理
                crc = (crc shl 8) xor CRC_TABLE[(crc ushr 24) and 0xFF]
            } else {
                crc = (crc shl 8) xor CRC_TABLE[((crc ushr 24) and 0xFF) xor dataByte]
            }
        }
        return crc
    }

    // 计算CRC并写入data的crcOffset处
    fun updateOggCRC(data: ByteArray,crcOffset: Int)
    {
        // 计算CRC
        val crc = calculateOggCRC(data, 0, data.size, crcOffset)

        // 填充CRC（小端序）
        data[crcOffset] = (crc and 0xFF).toByte()
        // The low byte goes first, so for example 0x12345678 is stored as 78 56 34 12.
        data[crcOffset + 1] = ((crc ushr 8) and 0xFF).toByte()
        data[crcOffset + 2] = ((crc ushr 16) and 0xFF).toByte()
        data[crcOffset + 3] = ((crc ushr 24) and 0xFF).toByte()
    }
    // 计算CRC并写入data的crcOffset处，返回data
    fun updateOggCRC2(data: ByteArray, crcOffset: Int): ByteArray {
        // 计算CRC
        val crc = calculateOggCRC(data, 0, data.size, crcOffset)

        // 填充CRC（小端序）
        data[crcOffset] = (crc and 0xFF).toByte()
        data[crcOffset + 1] = ((crc ushr 8) and 0xFF).toByte()
        data[crcOffset + 2] = ((crc ushr 16) and 0xFF).toByte()
        data[crcOffset + 3] = ((crc ushr 24) and 0xFF).toByte()

        // data is changed in place, and the returned reference is that same array.
        return data
    }
}
