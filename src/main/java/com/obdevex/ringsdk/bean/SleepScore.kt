package com.obdevex.ringsdk.bean

/** The sleep score and its parts; -1 when not calculated. */
data class SleepScore(
    var sleepScore: Int = -1,
    var sleepDurationScore: Int = -1,
    var sleepEfficiencyScore: Int = -1,
    var remSleepScore: Int = -1,
    var deepSleepScore: Int = -1,
    var restfulnessScore: Int = -1,
    var sleepBreathScore: Int = -1,
)
