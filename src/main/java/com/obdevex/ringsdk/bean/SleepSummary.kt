package com.obdevex.ringsdk.bean

/** The sleep total of a day as the parser builds it, before it becomes a [SleepRecord]. */
data class SleepSummary(
    var sleepId: Long = 0,
    var device: String = "",
    var date: Long = 0,
    var measureType: Int = 0,
    var sleepType: Int = 0,
    var startTime: Long = 0,
    var endTime: Long = 0,
    var totalDuration: Int = 0,
    var deepDuration: Int = 0,
    var lightDuration: Int = 0,
    var remDuration: Int = 0,
    var awakeDuration: Int = 0,
    var awakeTimes: Int = 0,
)
