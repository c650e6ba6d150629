/*
 * Pairs one mV waveform value with its record ID and time.
 */
package com.obdevex.ringsdk.bean

data class EcgDetail(
    var ecgId: Long = 0, //记录ID
    var timeInMillis: Long = 0, //测量时间时间戳
    var ecgValue: Float = 0f, //当前mV波形
)
