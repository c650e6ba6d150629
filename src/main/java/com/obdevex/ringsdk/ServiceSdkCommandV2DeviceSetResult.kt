/*
 * Writes a three-byte command whose last byte is the type and waits up to the standard response
 * time for the matching reply.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.be.BtHelper

internal suspend fun deviceSetResult(type: Int) =
    BtHelper.requestHex(
        byteArrayOf(0x10, 0x09, type.toByte()),
        byteArrayOf(0x20, 0x09),
        BtHelper.BT_RESPONSE_WAIT_TIME
    )
