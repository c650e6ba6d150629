/*
 * Holds one measurement outcome with a success flag, a type and a timestamp taken at construction;
 * each reading starts at its invalid sentinel from Constant, so values that were never filled stay
 * recognisable.
 */
package com.obdevex.ringsdk.measure

import com.obdevex.ringsdk.Constant

data class MeasureResult(
    var result: Boolean = false,
    var type: Int = 0,
    var time: Long = System.currentTimeMillis(),
    var heartrate: Int = Constant.INVALID_HR,
    var bloodoxygen: Int = Constant.INVALID_BO,
    var bodytemp: Float = Constant.INVALID_TP,
    var envtemp: Float = Constant.INVALID_ENV_TP,
    var stress: Int = Constant.INVALID_STRESS,
    var uvi: Float = Constant.INVALID_UVI,
    var bpSystolic: Float = Constant.INVALID_BP_SYSTOLIC,
    var bpDiastolic: Float = Constant.INVALID_BP_DIASTOLIC,
    var hrv: Int = Constant.INVALID_HRV,
    ){

}
