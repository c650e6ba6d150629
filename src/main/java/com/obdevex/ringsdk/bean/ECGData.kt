/*
 * One ECG value with timing fields; currentPktNum defaults to 1.
 */
package com.obdevex.ringsdk.bean

data class ECGData(
    var startTimestamp: Long = 0,
    var ecgValue: Float = 0.0f,
    var currentPktNum: Int = 1,
    var offset: Long =0,
    var sampleRate: Int = 0,
)
