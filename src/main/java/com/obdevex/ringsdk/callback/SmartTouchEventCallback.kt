package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.SmartTouchEventModel

/** Touch events reported by the device. */
interface SmartTouchEventCallback {
    fun onSmartTouchEvent(values: List<SmartTouchEventModel>)
}
