/*
 * Runs the health-score calculation in an IO coroutine through runIo and suspends the caller until
 * that work completes. Every input list and the callback are passed through unchanged.
 */
package com.obdevex.ringsdk

import com.obdevex.be.algorithm.HealthScore
import com.obdevex.ringsdk.bean.HealthRecord
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.bean.SportRecord
import com.obdevex.ringsdk.callback.HealthScoreCallback
import com.brinobex.product.util.runIo

internal suspend fun calcuHealthAssessment(
    date: Long,
    sleepData: List<SleepRecord>,
    healthData: List<HealthRecord>,
    sportData: List<SportRecord>,
    healthScore: List<HealthScore>,
    callback: HealthScoreCallback
) {
    runIo {
        calcuHealthAssessmentWork(
            date,
            sleepData,
            healthData,
            sportData,
            healthScore,
            callback
        )
    }.await()
}
