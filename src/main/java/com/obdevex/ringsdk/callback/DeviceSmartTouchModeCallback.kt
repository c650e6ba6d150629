package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.DeviceSmartTouchMode

/** The device's smart touch mode. */
interface DeviceSmartTouchModeCallback {
    fun deviceSmartTouch(mode: DeviceSmartTouchMode)
}
