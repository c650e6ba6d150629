package com.obdevex.ringsdk.ext

import com.obdevex.ringsdk.util.TimeUtil

/** 0:00 of the day of [time], local time. */
fun cleanDay(time: Long): Long = TimeUtil.cleanDay(time)

/** [time] without its milliseconds. */
fun cleanMillSec(time: Long): Long = TimeUtil.cleanMillSec(time)

/** The number of the day of [time] (days since the epoch, local time). */
fun dayNum(time: Long): Long = time.dayNum()

/** A score rounded and kept within 0..100. */
fun toPercentage(value: Float): Int = value.toPercentage()

fun toPercentage(value: Double): Int = value.toPercentage()
