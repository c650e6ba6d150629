/*
 * Sends the request bytes 0x81 0x1D through BtHelper.requestHex, paired with bytes 0x81 0x2D.
 */
package com.obdevex.ringsdk.be

fun deviceManagerGetTouchSleepSwitchResult() =
    BtHelper.requestHex(byteArrayOf(0x81.toByte(), 0x1D), byteArrayOf(0x81.toByte(), 0x2D))
