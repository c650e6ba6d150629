package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.be.DeviceConfig

/** The device's function list. */
interface DeviceConfigCallback {
    fun deviceConfig(deviceConfig: DeviceConfig)
}
