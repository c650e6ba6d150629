/*
 * Sends 0x81, 0x0a followed by at most 18 name bytes, so a 25-byte name produces a 20-byte frame.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.util.ByteUtil

/**
 * 修改设备名称（最多取前 18 字节）
 *
 */
internal fun setDeviceNameRequest(name: ByteArray): ByteArray? {
    return BtHelper.requestHex(
        ByteUtil.concatAll(byteArrayOf(0x81.toByte(), 0x0a), name.take(18).toByteArray()),
        byteArrayOf(0x82.toByte(), 0x0a)
    )
}
