/*
 * Sends 0x81 0x63 followed by switch encoded by toByteSmall(1), and returns the awaited reply
 * unchecked, null included, so callers must read the bytes themselves.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.toByteSmall
import com.obdevex.aizo.util.ByteUtil

/**
 * manager 内部方法：设置touch 事件上报开关的apk本地实现
 */
internal suspend fun DeviceManager.setTouchEventReportSwitchResult(switch: Int) : ByteArray? {
    val result = Ktx.runIo {
        BtHelper.requestHex(
            ByteUtil.concatAll(
                byteArrayOf(0x81.toByte(), 0x63.toByte()), switch.toByteSmall(1)
            ), 0x8164
        )
    }.await()
    return result
}
