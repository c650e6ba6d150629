package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.SportStatus

/** Whether a sport runs on the device. */
interface SportStatusCallback {
    fun status(status: SportStatus)
}
