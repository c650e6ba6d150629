package com.obdevex.ringsdk

import com.brinobex.product.util.runIo

/**
 * 请求指定时间的睡眠详情数据
 */
suspend fun getSleepDetail(timeInMills: Long) {
    // Suspends until the request block finishes; no data is returned to the caller.
    runIo {
        sleepDetailRequest(timeInMills)
    }.await()
}
