package com.obdevex.ringsdk.bean

/** One second of PPG samples of a glucose measurement and its time. */
data class PPGdata(val ppg: List<Int>, val time: String)
