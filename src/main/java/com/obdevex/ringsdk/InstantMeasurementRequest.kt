/*
 * Builds a four-byte instant measurement command and sends it with BtHelper.requestHex.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.be.BtHelper

internal fun instantMeasurementRequest(type: Int, operation: Int): ByteArray? {
    return BtHelper.requestHex(
        ByteArray(4).apply {
            this[0] = 0x31.toByte()
            this[1] = 0x51.toByte()
            // toByte keeps only the low eight bits, so a type of 256 is sent as 0.
            this[2] = type.toByte()
            this[3] = operation.toByte()
        }, byteArrayOf(0x71.toByte(), 0x51.toByte()), ""
    )
}
