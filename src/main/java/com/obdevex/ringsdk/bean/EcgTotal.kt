/*
 * ECG record summary fields, each defaulting to zero or an empty string.
 */
package com.obdevex.ringsdk.bean

data class EcgTotal(
    var address: String = "",
    var ecgId: Long = 0,
    var startTime: Long = 0,
    var duration: Long = 0,
    var frequency: Int = 0,
    var leads: Int = 0,
    var ecgResult: Int = 0,
    var avgHr: Int = 0,
)
