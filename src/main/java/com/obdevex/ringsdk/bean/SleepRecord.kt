package com.obdevex.ringsdk.bean

/**
 * One sleep of a day as handed to the app: a night (with its stages) or a nap. Durations are in
 * minutes, times in milliseconds.
 */
data class SleepRecord(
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
    var sleepDetails: MutableList<SleepStage> = ArrayList(),
)
