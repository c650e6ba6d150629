package com.obdevex.ringsdk.score

/** The user's activity goals. */
interface ActivityGoalsCallback {
    fun ActivityGoals(goals: ActivityGoals)
}
