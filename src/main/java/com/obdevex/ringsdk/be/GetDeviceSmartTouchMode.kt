/*
 * Queries the touch switch and mode and reports to the callback on the main thread in every
 * branch. Bytes 2 and 3 of the reply fill the mode. A missing, empty or short reply yields a
 * default DeviceSmartTouchMode.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.bean.DeviceSmartTouchMode
import com.obdevex.ringsdk.callback.DeviceSmartTouchModeCallback
import com.obdevex.ringsdk.ext.logIx

suspend fun getDeviceSmartTouchMode(
    callback: DeviceSmartTouchModeCallback
) {
    val result = Ktx.runIo {
        BtHelper.requestHex(byteArrayOf(0x81.toByte(), 0x03), 0x8203)?.let {
            // The size check already implies isNotEmpty. For example, a 4-byte reply passes its
            // last two bytes.
            if (it.isNotEmpty() && it.size >= 4) {
                DeviceManager.runMain {
                    callback.deviceSmartTouch(DeviceSmartTouchMode().copy(it[2].toInt(), it[3].toInt()))
                }
            } else {
                DeviceManager.runMain {
                    callback.deviceSmartTouch(DeviceSmartTouchMode())
                }
            }
        } ?: kotlin.run {
            DeviceManager.runMain {
                callback.deviceSmartTouch(DeviceSmartTouchMode())
            }
        }
    }.await()
    // result is the value returned by runMain in the branch that ran, not the parsed mode.
    logIx("触控开关和模式查询结果：$result")
}
