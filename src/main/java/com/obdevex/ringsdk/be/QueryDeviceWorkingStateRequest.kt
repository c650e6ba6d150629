/*
 * Builds the working-state query frame 0xaa, 0x10 followed by type encoded with toByteSmall(1),
 * and sends it through BtHelper.requestHex.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ext.toByteSmall
import com.obdevex.aizo.util.ByteUtil

/**
 * 查询设备工作状态
 * @param type 查询类型
 */
internal fun queryDeviceWorkingStateRequest(type: Int) {
    BtHelper.requestHex(
        ByteUtil.concatAll(byteArrayOf(0xaa.toByte(), 0x10), type.toByteSmall(1))
    )
}
