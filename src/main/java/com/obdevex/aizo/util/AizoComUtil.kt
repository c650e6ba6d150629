package com.obdevex.aizo.util

import java.util.Calendar

/**
 * The ring's time fields, in local time. The device time is 6 bytes: year-2000, month 1-12, day,
 * hour, minute, second. Some reports carry a 4-byte form instead, bit-packed from the high bit:
 * year-2000 (6 bits), month (4), day (5), hour (5), minute (6), second (6).
 */
object AizoComUtil {

    fun getTimeByte(timeInMillis: Long = System.currentTimeMillis()): ByteArray {
        val c = Calendar.getInstance().apply { this.timeInMillis = timeInMillis }
        return byteArrayOf(
            (c[Calendar.YEAR] - 2000).toByte(), (c[Calendar.MONTH] + 1).toByte(), c[Calendar.DAY_OF_MONTH].toByte(),
            c[Calendar.HOUR_OF_DAY].toByte(), c[Calendar.MINUTE].toByte(), c[Calendar.SECOND].toByte()
        )
    }

    fun getTimeLong(timeBytes: ByteArray): Long {
        val c = Calendar.getInstance()
        if (timeBytes.size >= 6) {
            c.set(timeBytes[0] + 2000, timeBytes[1] - 1, timeBytes[2].toInt(), timeBytes[3].toInt(),
                timeBytes[4].toInt(), timeBytes[5].toInt())
        } else {
            var bits = 0L
            timeBytes.take(4).forEach { bits = bits shl 8 or (it.toLong() and 0xFF) }
            bits = bits shl (8 * (4 - minOf(4, timeBytes.size)))
            c.set(
                (bits shr 26 and 0x3F).toInt() + 2000, maxOf(0, (bits shr 22 and 0xF).toInt() - 1),
                (bits shr 17 and 0x1F).toInt(), (bits shr 12 and 0x1F).toInt(),
                (bits shr 6 and 0x3F).toInt(), (bits and 0x3F).toInt()
            )
        }
        c[Calendar.MILLISECOND] = 0
        return c.timeInMillis
    }

    /** Unix time in seconds, 4 bytes big-endian. */
    fun timestampToBytesBigEndian(timestamp: Long): ByteArray =
        byteArrayOf((timestamp shr 24).toByte(), (timestamp shr 16).toByte(), (timestamp shr 8).toByte(), timestamp.toByte())

    fun timeBytesToTimestampBigEndian(bytes: ByteArray): Long =
        bytes.fold(0L) { acc, b -> acc shl 8 or (b.toLong() and 0xFF) }

    /** Whether the bind of this company id goes on with the 70 71 time check. */
    fun isNeedEncryption(compId: Int): Boolean = compId != 0

    /**
     * The device's encoding of the bind time is the maker's secret and is not rebuilt here: there
     * is no local encoding, so the time check of the BLE auth always fails (flag 0).
     */
    fun encodeTime(timeBytes: ByteArray): String? = null
}
