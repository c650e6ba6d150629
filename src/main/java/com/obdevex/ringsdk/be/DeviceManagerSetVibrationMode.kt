/*
 * Packs a VibrationModeBean into a ten-byte 0xEA 0x01 frame, sends it via BtHelper.requestHex
 * inside Ktx.runIo, and reports the reply's third byte, or 0x00 when the reply is missing or
 * short.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.bean.VibrationModeBean
import com.obdevex.ringsdk.callback.ICallback

/**
 * MANAGER 内部方法：震动模式设置 APK本地实现方法
 */
internal suspend fun DeviceManager.setVibrationModeBody(callback: ICallback, mode: VibrationModeBean) {
    val send = Ktx.runIo {
        // modeNo, times, duration and interval each keep only their low 8 bits, so a duration of
        // 300 is sent as 44.
        BtHelper.requestHex(
            byteArrayOf(
                0xEA.toByte(),
                0x01.toByte(),
                mode.modeNo.toByte(),
                mode.times.toByte(),
                mode.duration.toByte(),
                mode.interval.toByte(),
                0xFF.toByte(),
                0xFF.toByte(),
                0xFF.toByte(),
                0xFF.toByte()
            ),
            byteArrayOf(0xEA.toByte(), 0x11.toByte())
        )
    }.await()
    if (send != null && send.size >= 3) {
        callback.result(send[2].toInt())
    } else {
        callback.result(0x00)
    }
}
