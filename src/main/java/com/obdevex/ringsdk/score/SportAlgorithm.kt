package com.obdevex.ringsdk.score

import com.obdevex.ringsdk.userinfo.UserManager

/**
 * Distance and calories from a step count, by the user's height and weight: a stride of 0.415 of
 * the height, and 1.036 kcal per kg per km walked.
 */
object SportAlgorithm {

    /** Meters walked in [steps] steps. */
    fun Step2Distance(steps: Int): Float = steps * UserManager.userHeight * 0.415f / 100f

    /** Kilocalories burned in [steps] steps. */
    fun Step2Calorie(steps: Int): Float = UserManager.userWeight * (Step2Distance(steps) / 1000f) * 1.036f
}
