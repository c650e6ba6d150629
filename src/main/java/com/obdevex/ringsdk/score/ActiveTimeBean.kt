package com.obdevex.ringsdk.score

/** How the milliseconds of a day split by activity level, rest and time not worn. */
data class ActiveTimeBean(
    var inactiveTime: Long = 0,
    var lowActivityTime: Long = 0,
    var mediumActivityTime: Long = 0,
    var highActivityTime: Long = 0,
    var restTime: Long = 0,
    var noWearTime: Long = 0,
)
