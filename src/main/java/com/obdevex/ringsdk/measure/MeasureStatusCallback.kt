package com.obdevex.ringsdk.measure

/** The device's measurement state. */
interface MeasureStatusCallback {
    fun result(status: MeasureStatus?)
}
