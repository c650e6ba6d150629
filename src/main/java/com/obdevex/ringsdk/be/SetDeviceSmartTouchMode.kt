/*
 * Sends the touch switch and mode, reports true for any non-null reply whatever its bytes and
 * false for null, then logs the reply.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.bean.DeviceSmartTouchMode
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.ext.logIx

/**
 * Live 功能（触控开关和模式设置）
 *
 */
suspend fun setDeviceSmartTouchMode(info: DeviceSmartTouchMode, callback: BCallback) {
    Ktx.runIo { setDeviceSmartTouchModeRequest(info) }.await().let {
        if (it == null) {
            callback.result(false)
        } else {
            callback.result(true)
        }
        "触控开关和模式设置结果：$it".logIx()
    }
}
