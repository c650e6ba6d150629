package com.obdevex.ringsdk

import com.obdevex.ringsdk.be.BtHelper

internal suspend fun setDeviceSosResult(open: Boolean): Boolean {
    // The third command byte selects open (0x01) or close (0x00).
    val result = BtHelper.requestHex(
        byteArrayOf(0x81.toByte(), 0x32, if (open) 0x01 else 0x00), 0x8242
    )
    // The status byte at index 2 reports success
    return result != null && result.size >= 3 && result[2].toInt() == 0x01
}
