/*
 * Reads the touch event report switch inside runIo, then hands the value to the callback.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.callback.ICallback
import com.brinobex.product.util.runIo

/**
 * 获取事件的上报状态，回调见[ICallback.result]。
 */
suspend fun getTouchEventReportSwitch(callback: ICallback) {
    val result = runIo {
        DeviceManager.getTouchEventReportSwitch()
    }.await()
    // Runs only after await, so the callback always receives the finished read.
    callback.result(result)
}
