/*
 * Returns the unparsed reply from requestHex to the SOS state query.
 */
package com.obdevex.ringsdk.be

suspend fun getSosStateResult() = BtHelper.requestHex(
    byteArrayOf(0x81.toByte(), 0x31),
    byteArrayOf(0x82.toByte(), 0x41)
)
