package com.obdevex.ringsdk.bean

/** One sleep detail point as the device sends it (time, stage mode, flag bit), with its sleep and day. */
data class SleepRaw(var time: Long = 0, var mode: Int = 0, var flag: Int = 0, var sleepId: Long = 0, var date: Long = 0)
