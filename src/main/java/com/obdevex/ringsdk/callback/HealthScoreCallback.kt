package com.obdevex.ringsdk.callback

import com.obdevex.be.algorithm.HealthScore

/** The calculated health score. */
interface HealthScoreCallback {
    fun healthScore(score: HealthScore)
}
