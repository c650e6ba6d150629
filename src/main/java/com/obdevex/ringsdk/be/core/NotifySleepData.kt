/*
 * Delivers the same record list to each sleep callback in turn, logging the callback index range
 * before and the record date after each delivery, with beDayBx used only for that date text.
 */
package com.obdevex.ringsdk.be.core

import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.util.TimeUtil

/** Pushes the sleep record list to every registered callback. */
internal fun notifySleepData(records: List<SleepRecord>, beDayBx: Long) {
    // With no registered callbacks, nothing is delivered or logged.
    Constant.sleepDataCallback.forEach { callback ->
        logIx("睡眠数据记录[${Constant.sleepDataCallback.indices}]")
        callback.sleepData(records)
        logBx("睡眠数据同步完成，返回睡眠数据，数据日期=${TimeUtil.getTimeStr2(beDayBx)}")
    }
}
