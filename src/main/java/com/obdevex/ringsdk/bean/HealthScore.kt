/*
 * Bundles nullable sleep, activity and readiness scores under one date value.
 */
package com.obdevex.ringsdk.bean

data class HealthScore(
        var date: Long = 0L,
        var sleepScore: SleepScore? = null,
        var activityScore: ActivityScore? = null,
        var readinessScore: ReadinessScore? = null
)
