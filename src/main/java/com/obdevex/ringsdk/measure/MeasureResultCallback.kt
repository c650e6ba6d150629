package com.obdevex.ringsdk.measure

/** Result of an instant measurement. */
interface MeasureResultCallback {
    fun measureResult(result: MeasureResult)
}
