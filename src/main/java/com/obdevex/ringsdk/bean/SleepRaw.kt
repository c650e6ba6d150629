package com.obdevex.ringsdk.bean

/** One sleep detail point as the device sends it: time, stage mode and flag bit. */
data class SleepRaw(var time: Long = 0, var mode: Int = 0, var flag: Int = 0)
