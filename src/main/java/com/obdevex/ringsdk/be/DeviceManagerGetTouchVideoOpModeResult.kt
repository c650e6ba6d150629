/*
 * Sends the request bytes 0x81 0x1B through BtHelper.requestHex, paired with code 0x812B.
 */
package com.obdevex.ringsdk.be

fun deviceManagerGetTouchVideoOpModeResult() =
    BtHelper.requestHex(byteArrayOf(0x81.toByte(), 0x1B), 0x812B)
