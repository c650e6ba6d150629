/*
 * Sends the request bytes 0x81 0x17 through BtHelper.requestHex, paired with bytes 0x81 0x27.
 */
package com.obdevex.ringsdk.be

fun deviceManagerGetTouchWorkStateResult() =
    BtHelper.requestHex(byteArrayOf(0x81.toByte(), 0x17), byteArrayOf(0x81.toByte(), 0x27))
