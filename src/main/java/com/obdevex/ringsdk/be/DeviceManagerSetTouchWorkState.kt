/*
 * Sends 0x81 0x18 with the low byte of state, awaits the reply, and passes the callback its third
 * byte or 0x00.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.callback.ICallback

/**
 * manager 内部方法：设置touch 工作状态的apk本地实现
 */
internal suspend fun DeviceManager.setTouchWorkStateBody(callback: ICallback, state: Int) {
    val send = Ktx.runIo {
        BtHelper.requestHex(
            byteArrayOf(0x81.toByte(), 0x18.toByte(), state.toByte()),
            byteArrayOf(0x81.toByte(), 0x28.toByte())
        )
    }.await()
    if (send != null && send.size >= 3) {
        // send[2] is signed, so a reply byte of 0x80 reports -128.
        callback.result(send[2].toInt())
    } else {
        callback.result(0x00)
    }
}
