package com.obdevex.ringsdk.bean

/** A live point of the running sport [dateSportId]; [startTime] is its time in the sport (s). */
data class SportLiveData(
    var dateSportId: Long = 0,
    var sportType: Int = 0,
    var sportStatus: Int = 0,
    var startTime: Long = 0,
    var step: Long = 0,
    var calorie: Float = 0f,
    var dist: Float = 0f,
    var pace: Float = 0f,
    var speed: Float = 0f,
    var cadence: Int = 0,
    var hr: Int = 0,
) {
    val time: Long
        get() = startTime
}
