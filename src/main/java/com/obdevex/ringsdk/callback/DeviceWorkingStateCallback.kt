/*
 * Single-method listener that is handed a DeviceWorkingState value through onState.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.device.DeviceWorkingState

interface DeviceWorkingStateCallback {
    fun onState(state: DeviceWorkingState)
}
