package com.obdevex.ringsdk.bean

/** The readiness (recovery) score and its parts; -1 when not calculated. */
data class ReadinessScore(
    var readinessScore: Int = -1,
    var previousSleepScore: Int = -1,
    var previousActivityScore: Int = -1,
    var recoveryIndexScore: Int = -1,
    var rhrScore: Int = -1,
    var temperatureScore: Int = -1,
)
