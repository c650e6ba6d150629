package com.obdevex.ringsdk.heartrate

/**
 * Holds the interval reading; the defaults serve as the empty result when a read fails.
 */
data class MeasureTimeData(
    var currentInterval: Int = 0, //当前模式下，心率测量间隔
    var defaultInterval: Int = 0,//默认模式下心率测量间隔
    var intervalList: MutableList<Int> = mutableListOf()// 支持的后续心率测量间隔列表
)
