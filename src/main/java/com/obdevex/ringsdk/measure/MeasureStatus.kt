/*
 * Tracks one measurement's id, type, start time and status, with -1 marking every field unset.
 */
package com.obdevex.ringsdk.measure

data class MeasureStatus(
     var id: Long = -1,
     var type: Int = -1, //类型
     var startTime: Long = -1,
     var status:Int = -1
)
