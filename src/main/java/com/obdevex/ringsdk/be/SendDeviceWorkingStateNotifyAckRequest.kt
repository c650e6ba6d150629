/*
 * Builds the acknowledgement frame 0xaa, 0x12 followed by result encoded with toByteSmall(1); the
 * value BtHelper.requestHex returns is discarded.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ext.toByteSmall
import com.obdevex.aizo.util.ByteUtil

/**
 * 回应 Ring 上报的工作状态通知。
 * @param result 回应结果
 */
internal fun sendDeviceWorkingStateNotifyAckRequest(result: Int) {
    BtHelper.requestHex(
        ByteUtil.concatAll(byteArrayOf(0xaa.toByte(), 0x12), result.toByteSmall(1))
    )
}
