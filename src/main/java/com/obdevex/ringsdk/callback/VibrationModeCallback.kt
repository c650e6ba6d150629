package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.VibrationModeBean

/** Vibration modes; null when the device gave none. */
interface VibrationModeCallback {
    fun result(modes: List<VibrationModeBean>?)
}
