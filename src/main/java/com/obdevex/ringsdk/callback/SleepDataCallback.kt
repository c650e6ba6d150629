package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.SleepRecord

/** Sleep records of a sync. */
interface SleepDataCallback {
    fun sleepData(records: List<SleepRecord>)
}
