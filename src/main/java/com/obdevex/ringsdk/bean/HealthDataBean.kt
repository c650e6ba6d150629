package com.obdevex.ringsdk.bean

import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.be.currentMac

/**
 * Health data struct
 */
data class HealthDataBean(
    var device: String = currentMac,
    var date: Long = 0,
    var time: Long = 0,
    var hr: Int = Constant.INVALID_HR,
    var hrv: Int = Constant.INVALID_HRV,
    var bo: Int = Constant.INVALID_BO,
    var temp: Float = Constant.INVALID_TP,    //温度这里是有小数的
    var envtp: Float = Constant.INVALID_ENV_TP,
    var step: Long = 0,
    var calorie: Int = 0,
    var distance: Int = 0,
    var sos: Int = 0,
    var stress: Int = Constant.INVALID_STRESS,
    var bpSystolic: Float = Constant.INVALID_BP_SYSTOLIC,//血压收缩压
    var bpDiastolic: Float = Constant.INVALID_BP_DIASTOLIC,//血压舒张压
)
