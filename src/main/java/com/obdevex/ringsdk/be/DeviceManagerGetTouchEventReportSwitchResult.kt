/*
 * Sends the request bytes 0x81 0x65 through BtHelper.requestHex, paired with code 0x8166.
 */
package com.obdevex.ringsdk.be

fun deviceManagerGetTouchEventReportSwitchResult() =
    BtHelper.requestHex(byteArrayOf(0x81.toByte(), 0x65), 0x8166)
