package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.DeviceOtaInfo

/** The firmware update found for the device. */
interface DeviceOtaQueryCallback {
    fun OnDeviceOtaQueryResponse(info: DeviceOtaInfo)
}
