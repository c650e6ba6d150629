/*
 * Holds one health sample whose readings, including step, calorie and distance, default to
 * Constant's INVALID markers rather than zero.
 */
package com.obdevex.ringsdk.bean

import com.obdevex.ringsdk.Constant

/**
 * Unlike HealthDataBean, calorie and distance here are Float.
 */
data class HealthRecord(
    var device: String = "",
    var date: Long = 0,
    var time: Long = 0,
    var hr: Int = Constant.INVALID_HR,
    var hrv: Int = Constant.INVALID_HRV,
    var bo: Int = Constant.INVALID_BO,
    var temp: Float = Constant.INVALID_TP,
    var envtp: Float = Constant.INVALID_ENV_TP,
    var step: Long = Constant.INVALID_STEP,
    var calorie: Float = Constant.INVALID_CALORIE,
    var distance: Float = Constant.INVALID_DISTANCE,
)
