/*
 * One timestamped sleep-mode sample, with both properties mutable and defaulting to zero.
 */
package com.obdevex.ringsdk.bean

data class SleepDetailData(
    var time: Long = 0,
    var mode: Int = 0,
)
