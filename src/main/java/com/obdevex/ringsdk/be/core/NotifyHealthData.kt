package com.obdevex.ringsdk.be.core

import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.bean.HealthDataBean
import com.obdevex.ringsdk.ext.logBx

/** Pushes the batch of parsed [HealthDataBean] records to every registered health callback. */
internal fun notifyHealthData(data: List<HealthDataBean>) {
    Constant.healthDataCallback.forEach { callback ->
        callback.onReceive(data)
        // Logged once per callback, so with no listeners nothing is logged.
        logBx("返回日常健康数据，数据数量=${data.size}")
    }
}
