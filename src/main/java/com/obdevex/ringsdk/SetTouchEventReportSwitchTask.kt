/*
 * Sets the touch event report switch through DeviceManager inside runIo and passes the awaited
 * value to the ICallback.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.callback.ICallback
import com.brinobex.product.util.runIo

internal suspend fun setTouchEventReportSwitchTask(callback: ICallback, switch: Int) {
    val value = runIo { DeviceManager.setTouchEventReportSwitch(switch) }.await()
    callback.result(value)
}
