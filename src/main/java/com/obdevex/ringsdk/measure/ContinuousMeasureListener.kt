package com.obdevex.ringsdk.measure

/** A continuous measurement: start, raw data, end (with a state code). */
interface ContinuousMeasureListener {
    fun onStart(state: Int)
    fun onReceiveData(data: ContinuousMeasureData)
    fun onEnd(state: Int)
}
