/*
 * Loads the user's profile into the algorithm core and computes a health score from sleep, health,
 * sport and earlier score records. It then hands the score to the callback. When no score comes
 * back, it returns null and the callback is never invoked.
 */
package com.obdevex.ringsdk

import com.obdevex.be.algorithm.Algorithm
import com.obdevex.be.algorithm.HealthScore
import com.obdevex.ringsdk.bean.HealthRecord
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.bean.SportRecord
import com.obdevex.ringsdk.callback.HealthScoreCallback
import com.obdevex.ringsdk.userinfo.UserManager

internal suspend fun calcuHealthAssessmentWork(
    date: Long,
    sleepData: List<SleepRecord>,
    healthData: List<HealthRecord>,
    sportData: List<SportRecord>,
    healthScore: List<HealthScore>,
    callback: HealthScoreCallback
): Unit? {
    // This runs first, so the algorithm core holds the user info before calculateHealthScore runs.
    UserManager.userInfoToAlgorithmCore()
    val score = Algorithm.calculateHealthScore(
        date,
        sleepData,
        healthData,
        sportData,
        healthScore
    ) ?: return null
    // The callback is only delivered on the main thread when a score was calculated
    ServiceSdkCommandV2.runMain {
        callback.healthScore(score)
    }
    // A Unit result separates success from the null returned when no score was produced.
    return Unit
}
