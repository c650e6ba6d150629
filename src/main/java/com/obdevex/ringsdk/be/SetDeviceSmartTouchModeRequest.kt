/*
 * The frame is 0x81, 0x04, touchAppSwitch, touchMode, each field cut to its low 8 bits by
 * toByte(); the reply is returned unchanged.
 */
package com.obdevex.ringsdk.be

import com.obdevex.ringsdk.bean.DeviceSmartTouchMode

/**
 * Live 功能（触控开关和模式设置）
 *
 */
internal fun setDeviceSmartTouchModeRequest(info: DeviceSmartTouchMode): ByteArray? {
    return BtHelper.requestHex(
        byteArrayOf(0x81.toByte(), 0x04.toByte(), info.touchAppSwitch.toByte(), info.touchMode.toByte()),
        byteArrayOf(0x82.toByte(), 0x04)
    )
}
