package com.obdevex.ringsdk.callback

/** Step data of the day: steps, distance, calories. */
interface StepDataCallback {
    fun onStepDataCallback(step: Int, distance: Float, calorie: Int)
}
