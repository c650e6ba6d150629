package com.obdevex.ringsdk

import com.brinobex.product.util.runIo
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BtHelper

/**
 * 请求指定时间的睡眠详情数据
 */
suspend fun getSleepDetail(timeInMills: Long) {
    // Suspends until the request block finishes; no data is returned to the caller.
    runIo {
        sleepDetailRequest(timeInMills)
    }.await()
}

/** CC 71 and the device time of the day asked for. */
internal fun sleepDetailRequest(timeInMills: Long) =
    BtHelper.requestHex(ByteUtil.concatAll(byteArrayOf(0xCC.toByte(), 0x71), AizoComUtil.getTimeByte(timeInMills)))
