package com.obdevex.ringsdk.bean.data

/**
 *
 * Description: 血氧
 */
data class BloodOxygen(
        var address: String = "",
        var measureTime: Long = 0, //测量时间
        var bo: Int = 0 //血氧
                       ) {
}
