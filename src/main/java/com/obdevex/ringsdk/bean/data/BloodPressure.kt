package com.obdevex.ringsdk.bean.data

/**
 *
 * Description: 血压
 */
data class BloodPressure(
        var address: String = "",
        var measureTime: Long = 0, //测量时间
        var systolic: Float = 0F, //收缩压
        var diastolic: Float = 0F //舒张压
                        ) {
}
