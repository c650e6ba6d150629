package com.obdevex.ringsdk.bean

/** A touch event reported by the device at [time]. */
data class SmartTouchEventModel(var time: Long = 0, var touchEvent: Int = 0)
