package com.obdevex.ringsdk.bean

/**
 * One point of a sport: [time] in seconds since the start, [dist] in meters, [pace] in s/km,
 * [speed] in m/s, [cadence] in steps per minute.
 */
data class SportDetail(
    var sportId: Long = 0,
    var time: Long = 0,
    var calorie: Float = 0f,
    var step: Long = 0,
    var dist: Float = 0f,
    var hr: Int = 0,
    var pace: Float = 0f,
    var speed: Float = 0f,
    var cadence: Int = 0,
)
