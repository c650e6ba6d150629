package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.VibrateToggleModel

/** Vibration toggles of one type. */
interface VibrateToggleCallback {
    fun onVibrateToggle(list: MutableList<VibrateToggleModel>)
}
