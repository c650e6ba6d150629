/*
 * Requests one day's UV raw data with the day-cleared date as both start and end.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.be.core.BeRawDataUtil
import com.obdevex.ringsdk.ext.cleanDay
import com.brinobex.product.util.runIo

/**
 * 根据时间戳获取一天的uv数据
 */
suspend fun getUvData(date: Long) {
    // 起止时间都使用清除到当天的时间戳
    runIo {
        // Any time within the same date produces the same request.
        BeRawDataUtil.requestStartRawData(8, cleanDay(date), cleanDay(date), 0x5, BeRawDataUtil.DEFAULT_PKT_START_NUM)
    }.await()
}
