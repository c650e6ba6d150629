package com.obdevex.ringsdk.bean

/** A sleep stage starting at [time]; [mode] is one of Constant.LIGHT, DEEP, AWAKE, EYE, … */
data class SleepStage(var time: Long = 0, var mode: Int = 0)
