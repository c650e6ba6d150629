/*
 * Sends the request bytes 0xA1 0x01 through BtHelper.requestHex, paired with code 0xA102.
 */
package com.obdevex.ringsdk.be

fun deviceManagerGetVoiceRecordParametersResult() =
    BtHelper.requestHex(byteArrayOf(0xA1.toByte(), 0x01), 0xA102)
