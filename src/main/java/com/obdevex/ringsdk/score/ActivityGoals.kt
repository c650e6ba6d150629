package com.obdevex.ringsdk.score

/** The user's daily activity goals: steps, calories (kcal) and distance. */
data class ActivityGoals(var stepGoals: Int = 0, var caloriesGoals: Int = 0, var distanceGoals: Float = 0f)
