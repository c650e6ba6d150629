package com.obdevex.ringsdk.bean.data

/**
 *
 * Description: 测量出的 体温
 */
data class Temperature(
    var address: String = "",
    var measureTime: Long = 0, //测量时间
    var temperature: Float = 0f, //体温
    var surroundings: Float = -100f //环境温度
)
