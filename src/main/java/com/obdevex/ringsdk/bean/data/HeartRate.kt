package com.obdevex.ringsdk.bean.data

/**
 * 心率 + 心率变异性
 */

data class HeartRate(
        var address: String = "",
        var measureTime: Long = 0, //测量时间
        var hr: Int = 0, //心率
        var hrv: Int = 0 //心率变异性
                    ) {


}
