package com.obdevex.ringsdk.bean

/** The totals of a sport while its details are still coming; it becomes a [SportRecord]. */
data class SportTotal(
    var device: String = "",
    var date: Long = 0,
    var sportId: Long = 0,
    var sportType: Int = 0,
    var startTime: Long = 0,
    var endTime: Long = 0,
    var duration: Long = 0,
    var interval: Int = 0,
    var steps: Long = 0,
    var calorie: Float = 0f,
    var distance: Float = 0f,
    var avgPace: Float = 0f,
    var maxPace: Float = 0f,
    var minPace: Float = 0f,
    var avgSpeed: Float = 0f,
    var maxSpeed: Float = 0f,
    var minSpeed: Float = 0f,
    var avgCadence: Int = 0,
    var maxCadence: Int = 0,
    var minCadence: Int = 0,
    var avgHr: Int = 0,
    var maxHr: Int = 0,
    var minHr: Int = 0,
)
