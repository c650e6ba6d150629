/*
 * Suspends while Ktx.runIo runs the working-state query request.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx

/**
 * 查询设备工作状态
 * @param type 查询类型
 */
suspend fun queryDeviceWorkingState(type: Int) {
    Ktx.runIo { queryDeviceWorkingStateRequest(type) }.await()
}
