/*
 * Wraps the raw sample batches a device sends during continuous measurement; because the class is
 * sealed, a when can branch exhaustively over its three variants, each pairing the same header
 * fields with a mutable sample list.
 */
package com.obdevex.ringsdk.measure

/**
 * 连续测量时设备返回的原始数据
 */
sealed class ContinuousMeasureData{
    /**
     * measureId has no default, so every variant must be built with it given explicitly.
     */
    data class PpiRawData(
        var device:String = "",
        var measureId:Long,
        var startTime:Long = 0L,
        var frequency : Int = 0,
        var sampleDatas: MutableList<SamplingData.PpiSamplingData> = mutableListOf()
    ): ContinuousMeasureData()


    data class PpgGsensorRawData(
        var device:String = "",
        var measureId:Long,
        var startTime:Long = 0L,
        var frequency : Int = 0,
        var sampleDatas: MutableList<SamplingData.PpgGsensorSamplingData> = mutableListOf()
    ): ContinuousMeasureData()

    data class LovingRawData(
        var device:String = "",
        var measureId:Long,
        var startTime:Long = 0L,
        var frequency : Int = 0,
        var sampleDatas: MutableList<SamplingData.LovingSamplingData> = mutableListOf(),
    ): ContinuousMeasureData()
}
