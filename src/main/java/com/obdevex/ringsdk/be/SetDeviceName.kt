/*
 * Renames the device and reports the reply's third byte to callback; a null reply, or one shorter
 * than three bytes, reports 0 instead.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.callback.ICallback

/**
 * 修改设备名称
 *
 */
suspend fun setDeviceName(callback: ICallback, name: ByteArray) {
    Ktx.runIo { setDeviceNameRequest(name) }.await()?.let {
        if (it.size >= 3) {
            callback.result(it[2].toInt())
            return@setDeviceName
        } else {
            callback.result(0)
            return@setDeviceName
        }
    } ?: run{
        callback.result(0)
    }
}
