package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.VibrateWainingModel

/** Vibration warnings of one type. */
interface VibrateWainingDataCallback {
    fun onVibrateWainingData(list: MutableList<VibrateWainingModel>)
}
