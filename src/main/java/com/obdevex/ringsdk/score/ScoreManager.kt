package com.obdevex.ringsdk.score

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.callback.BCallback

/**
 * Keeps the user's daily activity goals (LocalSave stepGlobal, caloriesGlobal, distanceGlobal).
 * A goal that is 0 or less is left as it was.
 */
object ScoreManager {

    fun setActivityGoals(goals: ActivityGoals, callback: BCallback) {
        if (goals.stepGoals > 0) LocalSave.stepGlobal = goals.stepGoals
        if (goals.caloriesGoals > 0) LocalSave.caloriesGlobal = goals.caloriesGoals
        if (goals.distanceGoals > 0) LocalSave.distanceGlobal = goals.distanceGoals
        callback.result(true)
    }

    fun getCurrentActivityGoals(callback: ActivityGoalsCallback) {
        callback.ActivityGoals(ActivityGoals(LocalSave.stepGlobal, LocalSave.caloriesGlobal, LocalSave.distanceGlobal))
    }
}
