package com.obdevex.ringsdk.heartrate

/** The device's automatic measurement interval. */
interface MeasureTimeCallback {
    fun measureTime(data: MeasureTimeData)
}
