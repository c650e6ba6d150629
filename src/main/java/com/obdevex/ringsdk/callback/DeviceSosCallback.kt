package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.sos.DeviceSos

/** SOS state of the device. */
interface DeviceSosCallback {
    fun deviceSos(deviceSos: DeviceSos)
}
