package com.obdevex.ringsdk.ext

import com.obdevex.ringsdk.util.TimeUtil

/** 0:00 of the day of [time], local time. */
fun cleanDay(time: Long): Long = TimeUtil.cleanDay(time)
