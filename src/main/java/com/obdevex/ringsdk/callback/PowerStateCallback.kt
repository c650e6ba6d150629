package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.battery.PowerState

/** Battery state of the device. */
interface PowerStateCallback {
    fun powerState(powerState: PowerState)
}
