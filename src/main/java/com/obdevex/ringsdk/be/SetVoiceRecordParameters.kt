package com.obdevex.ringsdk.be

import com.obdevex.aizo.ext.toByteSmall
import com.obdevex.aizo.util.ByteUtil

/**
 * 设置录音参数
 * @param volume Int 音量
 * @param bitrate Int 比特率
 * @param lightBrightness Int 灯亮度
 * @return ByteArray
 */
suspend fun requestVoiceRecordParameters(
    volume: Int,
    bitrate: Int,
    lightBrightness: Int
): ByteArray? {
    val head = byteArrayOf(0xA1.toByte(), 0x03)
    val volumeByte = volume.toByteSmall(1)
    val bitrateByte = bitrate.toByteSmall(2)
    val lightBrightnessByte = lightBrightness.toByteSmall(1)
    // Field order sets the frame layout: head, volume, bitrate in two bytes, then brightness.
    // Reordering changes the bytes sent.
    val bean = ByteUtil.concatAll(head, volumeByte, bitrateByte, lightBrightnessByte)
    return BtHelper.requestHex(bean, 41220)
}
