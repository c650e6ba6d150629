package com.obdevex.ringsdk.be.core

import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.util.TimeUtil

/** Signals that health sync for the date [dateBx] has finished. */
internal fun notifyHealthFinish(dateBx: Long) {
    // With no registered callbacks, the finish is neither delivered nor logged.
    Constant.healthDataCallback.forEach { callback ->
        callback.onFinish(dateBx)
        logBx("日常健康数据同步完成，数据日期=${TimeUtil.getTimeStr2(dateBx)}")
    }
}
