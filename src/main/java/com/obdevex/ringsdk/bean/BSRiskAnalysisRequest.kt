package com.obdevex.ringsdk.bean

/**
 * @param fasting 空腹状态
 * @param within2HrsMeal 进餐两小时内
 * @param start 开始日期
 * @param end 结束日期
 * @param deviceId 设备ID
 * @param nBit 分析算法参数
 * @param ppgData ppg原始数据
 */
data class BSRiskAnalysisRequest(
    val fasting: Boolean,
    val within2HrsMeal: Boolean = false,
    val start: String,
    val end: String,
    val deviceId: String,
    val nBit: Int,
    val ppgData: List<PPGdata>
)
