package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx

/**
 * 回应 Ring 上报的工作状态通知。
 * @param result 回应结果
 */
suspend fun sendDeviceWorkingStateNotifyAck(result: Int) {
    // Suspends until the acknowledgement send completes; nothing from the device is returned to
    // the caller.
    Ktx.runIo { sendDeviceWorkingStateNotifyAckRequest(result) }.await()
}
