/*
 * Sends the serial-number frame through BtHelper.requestHex inside Ktx.runIo and reports one reply
 * byte to the callback.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.util.ByteUtil
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.callback.ICallback

/**
 * manager 内部方法：设置设备SN的apk本地实现
 */
internal suspend fun DeviceManager.setDeviceSnBody(
    callback: ICallback,
    sn: ByteArray
) {
    val send = Ktx.runIo {
        // At most the first 20 sn bytes follow the 0x81 0x0B header, and a shorter sn is sent
        // unpadded.
        BtHelper.requestHex(
            ByteUtil.concatAll(
                byteArrayOf(0x81.toByte(), 0x0B.toByte()),
                sn.take(20).toByteArray()
            ),
            byteArrayOf(0x82.toByte(), 0x0B.toByte())
        )
    }.await()
    if (send != null && send.size >= 3) {
        // send[2] is a signed byte, so a reply byte of 0xFF reports -1.
        callback.result(send[2].toInt())
    } else {
        callback.result(0x00)
    }

}
