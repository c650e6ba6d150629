/*
 * Requests total sleep data by sending CC 81 followed by the time bytes for timeInMills.
 */
package com.obdevex.ringsdk

import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BtHelper
import com.brinobex.product.util.runIo

/**
 * 获取总睡眠数据
 */
suspend fun getSleepTotal(timeInMills: Long) {
    // The caller suspends until the request call returns.
    runIo {
        BtHelper.requestHex(ByteUtil.concatAll(byteArrayOf(0xcc.toByte(), 0x81.toByte()), AizoComUtil.getTimeByte(timeInMills)))
    }.await()
}
