/*
 * Sets the device SOS switch inside runIo, waits for it, then logs the result.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.ext.logIx
import com.brinobex.product.util.runIo

internal suspend fun setDeviceSosTask(open: Boolean) {
    val result = runIo { setDeviceSosResult(open) }.await()
    "SOS开关：$result".logIx()
}
