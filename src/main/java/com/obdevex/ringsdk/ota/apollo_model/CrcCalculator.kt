package com.obdevex.ringsdk.ota.apollo_model

import java.util.zip.CRC32

/** The CRC-32 of AMOTA frames. */
object CrcCalculator {
    /** CRC-32 (IEEE) of the first [len] bytes of [data]. */
    fun calcCrc32(len: Int, data: ByteArray?): Int {
        val crc = CRC32()
        if (data != null) crc.update(data, 0, len)
        return crc.value.toInt()
    }
}
