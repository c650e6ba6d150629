/*
 * Mutable holder for an Opus audio file's name, time, format parameters and raw bytes.
 */
package com.obdevex.ringsdk.bean

data class OpusFileBean(
    var fileName: String = "",
    var fileTime: Long = 0,
    var fileVersion: Int = 0, //文件版本号
    var channelCount: Int = 0, //音频通道数
    var sampleFrequency: Int = 0, //采样频率
    var frameDuration: Int = 0, //帧长
    var frameSize: Int = 0, //帧大小
    var bitRate: Int = 0, //比特率
    var fileBytes: ByteArray? = null
)
