/*
 * Pairs a sleep id with its detail records; since every property has a default, a no-argument
 * constructor exists.
 */
package com.obdevex.ringsdk.bean

data class SleepDetail(var sleepId: Long = 0, var detail: List<SleepDetailData> = ArrayList())
