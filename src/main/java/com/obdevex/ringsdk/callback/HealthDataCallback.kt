package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.HealthDataBean

/** Daily health records of a sync; onFinish when the day [date] is done. */
interface HealthDataCallback {
    fun onReceive(data: List<HealthDataBean>)
    fun onFinish(date: Long)
}
