/*
 * Keeps the user's age, height and weight as process-wide state and forwards score requests
 * unchanged to HealthScoreAlgorithm. calculateHealthScore passes on only its own arguments, not
 * the stored body data.
 */
package com.obdevex.be.algorithm

import com.obdevex.ringsdk.bean.HealthRecord
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.bean.SportRecord
import com.obdevex.ringsdk.score.HealthScoreAlgorithm

/**
 * These aliases let callers reach the score beans through this package.
 */
typealias HealthScore = com.obdevex.ringsdk.bean.HealthScore
typealias ActivityScore = com.obdevex.ringsdk.bean.ActivityScore
typealias SleepScore = com.obdevex.ringsdk.bean.SleepScore
typealias ReadinessScore = com.obdevex.ringsdk.bean.ReadinessScore

/**
 * The health algorithms: the scores come from [HealthScoreAlgorithm], with the user's body data
 * set by [userInfoToAlgorithmCore].
 */
object Algorithm {
    /**
     * Anyone can read these values, but only userInfoToAlgorithmCore sets them. They stay 0 until
     * it is called.
     */
    var age = 0
        private set
    var height = 0
        private set
    var weight = 0f
        private set

    fun userInfoToAlgorithmCore(age: Int, height: Int, weight: Float) {
        this.age = age
        this.height = height
        this.weight = weight
    }

    /**
     * Hands the date, the sleep, health and sport records and the earlier scores to
     * HealthScoreAlgorithm, and returns its result as it is.
     */
    fun calculateHealthScore(
        date: Long,
        sleepData: List<SleepRecord>,
        healthData: List<HealthRecord>,
        sportData: List<SportRecord>,
        healthScore: List<HealthScore>
    ): HealthScore = HealthScoreAlgorithm.calculateHealthScore(date, sleepData, healthData, sportData, healthScore)
}
