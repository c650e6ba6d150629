package com.obdevex.ringsdk.be.core

import com.obdevex.ringsdk.Constant

/** Pushes step data to every registered step callback. */
internal fun notifyStepData(step: Int, distance: Float, calorie: Int) {
    // Callbacks run in registration order; an exception in one skips the rest.
    Constant.stepDataCallbacks.forEach { it.onStepDataCallback(step, distance, calorie) }
}
