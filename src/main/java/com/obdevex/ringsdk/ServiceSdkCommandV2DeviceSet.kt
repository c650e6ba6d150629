/*
 * Sends a device-setting command while reconnection is paused, then acts on success according to
 * the type. Types 1 and 2 remove the stored device. Type 4 disconnects, waits, and reconnects to
 * the current address. Any other type, or a failed request, only reports whether a result arrived.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.ext.logBx
import com.brinobex.product.util.runIo
import com.brinobex.product.util.tryAwait
import kotlinx.coroutines.delay

internal suspend fun deviceSet(type: Int, callback: BCallback) {
    // 关闭重连策略
    BtHelper.pauseReconnect()
    val result = runIo { deviceSetResult(type) }.tryAwait()
    // A null result counts as failure for every type.
    if (result != null) {
        when (type) {
            1, 2 -> {
                DeviceManager.delDevice()
                callback.result(true)
                return
            }
            4 -> {
                BtHelper.disconnect()
                // todo 现在定义写死22秒划走
                logBx("先等20秒把重启对话框dismiss掉")
                // The 22000 ms wait plus the later 3000 ms wait means reconnection starts 25
                // seconds after the disconnect.
                delay(22000)
                logBx("再次把重启成功对话框show出来")
                delay(3000)

                logBx("重启成功后开始连接..")
                BtHelper.connect(currentMac)
                callback.result(true)
                return
            }
        }
    }
    callback.result(result != null)
}
