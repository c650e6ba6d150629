package com.obdevex.ringsdk.bean.callback

import com.obdevex.ringsdk.bean.InterfaceCommonCallbackBean
import com.obdevex.ringsdk.bean.device.DeviceStorageState

/**
 * 设备存储容量查询
 */
data class DeviceStorageCallbackBean(
    override var code: Int = 0,
    override var message: String = "",
    override var data: DeviceStorageState? = null
) :
    InterfaceCommonCallbackBean<DeviceStorageState?>
